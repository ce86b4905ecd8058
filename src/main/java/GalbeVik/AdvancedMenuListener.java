/*
 * Declares the callbacks a menu screen supplies for painting, for pointer events, and for key
 * presses routed to its icon bar, submenu, values list, language choice and soft keys. It also
 * holds shared constants: arrays of raw soft key codes and fixed sizes for the icon row and the
 * values list.
 */
package GalbeVik;

import javax.microedition.lcdui.Graphics;

/**
 * Each menu should implement its own listener with the following commands
 */
public interface AdvancedMenuListener
{
    public final static int RIGHTKEY[] = { -7, -22, -11 };
    public final static int LEFTKEY[] = { -6, -21, -10 };
    public static final int IconsNo = 10;
    public static final int SPACE = 10;
    public static final int iconsX = 4;
    public static final int ValuesListWidth = 170;
    public static final int ValuesListHight = 160;
    public void AMPaint ( Graphics g , int w , int h );

    /* Pointer events */
    public void AMPointerPressed ( int x , int y );

    public void AMPointerDragged ( int x , int y );

    public void AMPointerRealesed ( int x , int y );

    public void IconsKeyPressed ( int keyCode );

    public void SubMenuKeyPressed ( int keyCode );

    public void ValuesKeyPressed ( int keyCode );

    public void langKeyPressed ( int keyCode );

    public void SoftKeyPressed ( int keyCode );
}
