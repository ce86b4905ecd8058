/*
 * Starting on a 320 by 240 screen must load a 320-wide main background, and painting the main
 * screen must not throw.
 */
package GalbeVik;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LandscapeStartTest {
    @Test
    public void mainScreenLoadsTheLandscapeResources() throws Exception {
        ZaktyMainScreen main = Phone.start(320, 240);
        assertNotNull(main);
        assertEquals(320, ((Image) Phone.field(main, "img_MainBG")).getWidth());
        Phone.paint();
    }
}
