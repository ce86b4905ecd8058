/*
 * Shows a full-screen splash image until a key is pressed or about five seconds pass, then builds
 * the ZaktyMainScreen on a background thread. The image is chosen by the canvas width. When the
 * reported width becomes 640 or 800, a "Not Supported Mode" box is painted instead.
 * saveLastSetting forwards to the main screen once it exists.
 */
package GalbeVik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas implements Runnable  {

    ZakatyMidlet ZakatyMID;
    ZaktyMainScreen mainscreen;
    /**
     * Created here and passed to the main screen when it is built.
     */
    RSHandler RS;
    private static final int TIMEOUTPERIOD = 5000;
    /**
     * Volatile because keyPressed writes it on the UI thread while run reads it on the splash
     * thread.
     */
    private volatile boolean TimeOutFinished = false;
    private Image img_Splash = null;
    
    
    /**
     * The wait thread starts last, once the image has been loaded.
     */
    public Splash(ZakatyMidlet MID) 
    {
        super();
        ZakatyMID=MID;
        RS=new RSHandler();
        this.setFullScreenMode(true);
        loadImage();
        // Start Thread:
        (new Thread(this)).start();
    }
    
     // Load Image as resource:
    private void loadImage() 
    {
        try {
            // If image not already loaded
            if (img_Splash == null) 
            {
                
                        // A width of exactly 320 loads the landscape image; any other width loads
                        // the portrait one. If loading fails, the image stays null.
                        if(this.getWidth()!=320)
                            this.img_Splash = Image.createImage("/Res/QVGA/portraite/Splash.jpg");
                        else if(this.getWidth()==320)
                            this.img_Splash = Image.createImage("/Res/QVGA/landscape/Splash.jpg");
                
            }
        } catch (IOException IOEx) {
            System.out.println("the Image can't be loaded");
            IOEx.printStackTrace();
        }

    }// End of loadImage Method.
    private void drawNotSupported(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(this.getWidth()/4,this.getHeight()/4,this.getWidth()/2,this.getHeight()/2);
        g.setColor(255,255,255);
        g.drawString("Not Supported Mode", this.getWidth()/2,this.getHeight()/2,Graphics.HCENTER|Graphics.BASELINE );
        
        
    }
    
    /**
     * Widths 640 and 800 switch to the unsupported-mode box; any other width restores the image.
     */
    protected void sizeChanged(int w, int h)
    {
        if((w!=640) && (w!=800))
        {
            mode =   Port;
        }
        else if((w==640) || (w==800)  )
        {
            mode= land;
        }
        
    }
    boolean Port=true;
    boolean land=false;
    /**
     * Starts true because Port is initialised before this field.
     */
    boolean mode=Port;
    
    protected void paint(Graphics g) 
    {
        if(mode)
        {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.drawImage(img_Splash, 0, 0,
            Graphics.TOP|Graphics.LEFT   );
        }
        else
            drawNotSupported(g);
    }// End of paint Method.


    protected void keyPressed(int keyCode) {
        // Any key ends the wait, which notices it within one second.
        TimeOutFinished = true;
    }

    public void run() 
    {
        try 
        {
            // Wait up to "TIMEOUTPERIOD" or until a key is pressed, then show the main screen:
            int TimeOut_Counter=TIMEOUTPERIOD;
            // With no key press the counter steps 5000, 4000 … 0, so the loop ends after five
            // one-second sleeps.
            while (!TimeOutFinished && (TimeOut_Counter) > 0) 
            {
                Thread.sleep(1000);
                TimeOut_Counter-=1000;
            }
            // Runs on the splash thread; this class only constructs the main screen and does not
            // set the display itself.
            displayNextDisplayable();
        } catch (InterruptedException ex) 
        {
            // An interruption skips building the main screen.
            ex.printStackTrace();
        }
    }// End of run Method.
    
    
    private void displayNextDisplayable() 
    {
        try
        {
            mainscreen = new ZaktyMainScreen(ZakatyMID,RS);
        }catch(Exception ex)
        {
            // A failed construction leaves mainscreen null, so saveLastSetting then does nothing.
            ex.printStackTrace();
        }
    }

    public void saveLastSetting()
    {
        if (mainscreen != null)// destroyed before the main screen was made
            mainscreen.saveLastStatus();
    }

}// End of Splash Class.
