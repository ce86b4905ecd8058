/*
 * A 360 by 640 screen, matching neither width the app knows, must fall back to the 240-wide
 * portrait resources; the splash is painted before it is passed.
 */
package GalbeVik;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class OtherSizeStartTest {
    @Test
    public void aScreenNeither240Nor320WideTakesThePortraitResources() throws Exception {
        Phone.launch(360, 640);
        for (int i = 0; i < 50 && !(Phone.current() instanceof Splash); i++)
            Thread.sleep(100);
        Phone.paint();
        ZaktyMainScreen main = Phone.pastSplash();
        assertEquals(240, ((Image) Phone.field(main, "img_MainBG")).getWidth());
        Phone.paint();
    }
}
