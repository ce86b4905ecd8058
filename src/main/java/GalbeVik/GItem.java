/*
 * Base for the form controls that screens stack in a FormItems vector: each reports its height in
 * selection lines and paints itself at a given x and y. Each also receives key and pointer events.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class GItem {

    int WIDTH;
    int HIGHT;
    Vector Items = new Vector();

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public void setHIGHT(int HIGHT) {
        this.HIGHT = HIGHT;
    }

    public int getHIGHT() {
        return HIGHT;
    }

    public int getWIDTH() {
        return WIDTH;
    }
    protected abstract void keyPressed(int keyCode);

    /**
     * Height in selection lines, not pixels; screens multiply it by selHeight to place items and
     * add it up to page.
     */
    protected abstract int getControlHeight();

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void paint(Graphics g, int x, int y);
}
