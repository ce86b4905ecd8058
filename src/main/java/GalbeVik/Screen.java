/*
 * Abstract base for the app's screens. It holds a drawing area that defaults to 240 by 310 pixels,
 * plus the spacing and start offsets used to lay out item rows. Subclasses supply painting, key
 * and pointer handling, and their selection, radio and checkbox images.
 */
package GalbeVik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Screen
{
    int WIDTH=240;
    /**
     * 240+70 gives a default height of 310.
     */
    int HIGHT=240+70;
    int Items_SPACE=20;
    int Items_StartY=30;
    int Items_StartX=30;
    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }
     public void setHIGHT(int HIGHT) {
        this.HIGHT = HIGHT;
    }

       public abstract void setSel(Image sel);

  public int getHIGHT() {
    return HIGHT;
}

public int getWIDTH() {
    return WIDTH;
}

    protected abstract void setRadioImages(Image img1, Image img2);

    protected abstract void setCheckBoxImages(Image img1, Image img2);

    protected abstract void keyPressed(int keyCode);

    protected abstract void setFormID(int formID);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void paint(Graphics gr,int x,int i);

}
