/*
 * Entry point of the MIDlet. Creating it also creates the Splash, whose constructor starts its
 * timer thread. The first startApp shows the splash. pauseApp records the visible screen so a
 * later startApp can restore it. destroyApp saves settings through the splash. Any command from an
 * Alert ends the application.
 */
package GalbeVik;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class ZakatyMidlet extends MIDlet implements CommandListener 
 {
    private Display display = null;
    private Displayable lastScreen = null;
    
    private boolean FirstTime=true;
   
    /**
     * Built during MIDlet construction, so the splash countdown starts before startApp is called.
     */
    private Splash ZakatySplashScreen=new Splash(this);
    
    /**
     * Fetches the Display on first use and caches it.
     */
    public Display getDisplay() 
    {
        if (display == null) 
        {
            this.display = Display.getDisplay(this);
        }
        return display;
    }
    
    public void setDisplay(Display display) 
    {
        this.display = display;
    }
            
    public void startApp() 
    {
        normalstartapp();
    }
    /**
     * Returns false only when the year equals the constant checked and the month index is below 9
     * (Calendar.MONTH counts from 0); every other date returns true.
     */
    private boolean DemoVersion()
    {
        Calendar c=Calendar.getInstance();
        c.setTime(new Date());
        if(c.get(Calendar.YEAR)==2008)
        {
            if(c.get(Calendar.MONTH)<9)
                return false;
            else
                return true;
        }
        else
            return true;
    }
        // Handle the different command actions here
    public void commandAction(Command comm, Displayable dis) 
    {    
        // Commands from any other displayable are ignored.
        if (dis instanceof Alert) 
        {
            this.notifyDestroyed();
        }
    }// End of commandAction Method.
    /**
     * Builds a modal warning alert whose OK command goes to commandAction, which ends the MIDlet.
     */
    private Displayable getDemoNotifierClose()
    {
        Command CMD_OK= new Command("OK", Command.OK, 0);
        Alert A=new Alert("Zakaty");
        A.setCommandListener(this); 
        A.addCommand(CMD_OK);
        
        A.setString("Demo version Expired");
        A.setTimeout(Alert.FOREVER);
        A.setType(AlertType.WARNING);
        return A;
    }
    public void pauseApp() 
    {
        // remember the current screen so it is restored on resume
        lastScreen = display.getCurrent();   
        // Clearing the flag makes the next startApp restore lastScreen instead of showing the
        // splash again.
        FirstTime=false;
    }

    public void destroyApp(boolean unconditional) 
    {
        // save the settings
        ZakatySplashScreen.saveLastSetting();
    }

    private void normalstartapp()
    {	
        // On a later start with no recorded screen, the current display is left unchanged.
        if (FirstTime) 
        {
            getDisplay().setCurrent(ZakatySplashScreen);
        } 
        else if (lastScreen != null)
        {
            getDisplay().setCurrent(lastScreen);
        }
    }//End of normalstartapp Method.

}// End of ZakatyMIDlet Class.
