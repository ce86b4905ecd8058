/*
 * Acts as a full-screen canvas that draws a shared frame (a background colour and image, a header
 * with its text, a footer and a left-command image) and passes painting and input to the single
 * Screen set through setScreen or appendScreen. Key codes are normalized before they are passed
 * on: digits, '#' and '*' go through unchanged, keys with a game action become that action, soft
 * keys become -6 or -7, and clear keys become -8. Taps on the left or right third of the footer
 * act as those soft keys. A repaint follows every key press and every tap. Widths of 640 and 800
 * switch to a landscape mode that only shows a notice.
 */
package GalbeVik;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public  class Container extends Canvas {
    
    Image img_Footer = null;
    Image img_Header = null;
    Image img_Left_cmd = null;
    /**
     * Raw codes counted as the right soft key; each one is passed on as -7.
     */
    final int RIGHTKEY[]={-7,-22,-11};
    final int LEFTKEY[]={-6,-21,-10};
    /**
     * Raw codes counted as clear; each one is passed on as -8.
     */
    final int ClearKEY[]={-8,8};
    Image img_BG = null;
    Screen screen = null;
    String Header_Text = null;
    
    int lang=0;
    
    /**
     * Size read once in the constructor after full-screen mode is set; paint hands these values to
     * the screen and uses H to decide whether to draw the footer.
     */
    int W, H;
    public void setScreen(Screen screen){
        this.screen = screen;
    }
    private boolean isLeftkey(int key){
        boolean flag=false;
        for (int i =0;i<LEFTKEY.length;i++){
            if(key==LEFTKEY[i]){
                flag=true;
                break;
            }
        }
        
        return flag;
    }
    private boolean isRightkey(int key){
        boolean flag=false;
        for (int i =0;i<LEFTKEY.length;i++){
            if(key==RIGHTKEY[i]){
                flag=true;
                break;
            }
        }
        return flag;
    }
    
    private boolean isClearkey(int key){
        boolean flag=false;
        for (int i =0;i<ClearKEY.length;i++){
            if(key==ClearKEY[i]){
                flag=true;
                break;
            }
        }
        return flag;
    }
    /**
     * getGameAction returns 0 for a key with no game action.
     */
    private boolean isValidGameAction(int key){
        int keycode=getGameAction(key);
        
        if (keycode==0)
            return false;
        
        return true;
    }
    
    public boolean isNumber(int key){
        boolean flag=false;
        
        if ((key> 47 && key < 58) ||(key == 35) ||(key == 42)){
            flag = true;
        }
        return flag;
    }
    
    /**
     * A press is passed on as pointerReleased, so screens act on touch-down; img_Footer must be
     * set before any tap arrives.
     */
    protected void pointerPressed(int x, int y) {
        if (isPLeftkey(x,y)){
            screen.keyPressed(-6);
        }
        else if (isPRightkey(x,y)){
            screen.keyPressed(-7);
        }
        else
            screen.pointerReleased(x,y);
        repaint();
    }
    
    
    protected void pointerDragged(int x, int y) {
        screen.pointerDragged(x,y);
        repaint();
    }
    private boolean isPLeftkey(int x, int y){
        if (x <= img_Footer.getWidth()/3 && y>getHeight() - img_Footer.getHeight())
            return true;
        return false;
    }
    private boolean isPRightkey(int x, int y){
        if (x >= getWidth()-img_Footer.getWidth()/3 && y>getHeight() - img_Footer.getHeight())
            return true;
        return false;
    }
    protected void keyPressed(int keyCode) {
        key_Pressed_Released_handling(keyCode);
    }
    /**
     * Digits are checked before game actions, so on devices where number keys also carry game
     * actions they still reach the screen as digits.
     */
    private void key_Pressed_Released_handling(int keyCode){
        if(isNumber(keyCode)){
            screen.keyPressed(keyCode);
        }
        
        else if (isValidGameAction(keyCode)){
            screen.keyPressed(getGameAction(keyCode));
        }
        
        else if (isLeftkey(keyCode))
            screen.keyPressed(-6);
        else if (isRightkey(keyCode)){
            screen.keyPressed(-7);
        }
        else if (isClearkey(keyCode)){
            screen.keyPressed(-8);
        }
        else{
            screen.keyPressed(keyCode);
        }
        repaint();
    }
    
    public void setHeaderText(String text){
        Header_Text = text;
    }
    
    public Container(int lang){
        setFullScreenMode(true);
        W = getWidth();
        H = getHeight();
        
        this.lang = lang;
    }
    
    public void setFooter(Image footer){
        img_Footer = footer;
        
    }
    public void setBG (Image bg){
        img_BG = bg;
    }
    public void appendScreen(Screen s){
        screen = s;
    }
    public void setHeader(Image header){
        img_Header = header;
    }
    public void setLeftCommand(Image leftCmd){
        img_Left_cmd = leftCmd;
    }
    public Font headersFont(){
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
    
    /**
     * Fills the whole canvas in a fixed colour and then restores the caller's colour.
     */
    private void CleanBG(Graphics g){
        int color = g.getColor();
        g.setColor(139, 189, 207);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(color);
    }
    
    boolean Port = true;
    boolean land =false;
    /**
     * Port is true and land is false, so mode == Port holds only in portrait.
     */
    boolean mode = Port;
    
    protected void sizeChanged(int w, int h) {
        // widths 640 and 800 are treated as landscape
        if ((w == 640)||(w==800)){
            mode = land;
        }
        else
            mode = Port;
    }
    protected void paint(Graphics g) {
        if (mode == Port){
            CleanBG(g);
            
            if (img_BG != null)
                g.drawImage(img_BG, 0, 0, Graphics.TOP | Graphics.LEFT );
            
            g.drawImage(img_Header, 0, 0, Graphics.TOP | Graphics.LEFT );
            if (Header_Text != null){
                g.setFont(headersFont());
                g.setColor(255,255,255);
                // With lang 1 the header text is drawn left-aligned at x 10; otherwise it is
                // right-aligned 10 pixels from the right edge.
                if (lang ==1){
                    g.drawString(Header_Text, 10,10, Graphics.TOP| Graphics.LEFT );                }
                else{
                    g.drawString(Header_Text, getWidth()-10,10, Graphics.TOP| Graphics.RIGHT );

                }
            }
            
            // The footer is drawn only while the canvas is at most 40 pixels shorter than its
            // height at construction.
            if (getHeight()>= H-40 ){
                g.drawImage(img_Footer, 0, getHeight()-img_Footer.getHeight(), Graphics.TOP | Graphics.LEFT );
            }
            
            if (img_Left_cmd != null)
                g.drawImage(img_Left_cmd, 0, getHeight()-img_Footer.getHeight(), Graphics.TOP | Graphics.LEFT );

            screen.paint(g, W, H);
        }
        else{
            drawNotSupported(g);
        }
    }
    
    private void drawNotSupported(Graphics g){
        g.setColor(0,0,0);
        g.fillRect(getWidth()/4, getHeight()/4, getWidth()/2, getHeight()/2);
        g.setColor(255,255,255);
        g.drawString("Not Supported Mode", getWidth()/2, getHeight()/2, Graphics.HCENTER |  Graphics.BASELINE);
    }
}
