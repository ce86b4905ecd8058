package GalbeVik;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator, headless, and works it as a user would. */
public class Phone {
    /**
     * Raw key codes sent to the emulated display; LEFT_SOFT and RIGHT_SOFT match the -6 and -7
     * that GList sends.
     */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    public static ZaktyMainScreen start(int width, int height) throws Exception {
        launch(width, height);
        return pastSplash();
    }

    /** Starts the MIDlet; its splash is then the current screen. */
    public static void launch(int width, int height) throws Exception {
        // --resizableDevice sets the screen size, and Zakaty.jad supplies the MIDlet's properties.
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "" + width, "" + height,
                "GalbeVik.ZakatyMidlet", "--propertiesjad", "Zakaty.jad" });
    }

    /** A key on the splash, then the main screen. */
    public static ZaktyMainScreen pastSplash() throws Exception {
        // Polls for up to 10 s, pressing FIRE only while the splash shows; if any other screen is
        // current after that, the cast fails.
        for (int i = 0; i < 100 && !(current() instanceof ZaktyMainScreen); i++) {
            if (current() instanceof Splash)
                press(FIRE);
            Thread.sleep(100);
        }
        return (ZaktyMainScreen) current();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /** Presses each key, then waits until the MIDlet has handled it. */
    public static void press(int... keys) throws Exception {
        for (int key : keys) {
            DisplayAccess display = display();
            // Sends both press and release, as a real key does.
            display.keyPressed(key);
            display.keyReleased(key);
            // Each key is waited for, so the next one acts on the screen the last one opened.
            sync();
        }
    }

    public static void type(String digits) throws Exception {
        for (char c : digits.toCharArray())
            press(c);
    }

    public static void tap(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        sync();
    }

    /** Options > the entry at index. */
    public static void option(int index) throws Exception {
        // Six UPs reach the first of the seven entries from any selection, since UP stops at the
        // top.
        press(LEFT_SOFT, UP, UP, UP, UP, UP, UP);
        for (int i = 0; i < index; i++)
            press(DOWN);
        press(FIRE);
    }

    /** Selects the category icon at index in the icons pane. */
    public static void icon(int index) throws Exception {
        // Ten UPs to reach the first icon.
        for (int i = 0; i < 10; i++)
            press(UP);
        for (int i = 0; i < index; i++)
            press(DOWN);
    }

    /** Opens the form of the category at index, types each value into its own row and adds it. */
    public static void add(int index, String... values) throws Exception {
        icon(index);
        press(FIRE);
        for (int i = 0; i < values.length; i++) {
            type(values[i]);
            press(DOWN);
        }
        press(LEFT_SOFT);
    }

    /** Options > Language > English. */
    public static void english() throws Exception {
        option(4);
        press(DOWN, FIRE);
    }

    /** Waits for the events queued so far, then for those they queued (a new screen is shown by one). */
    static void sync() throws Exception {
        // Runs two rounds. callSerially runs after the events queued so far, and a handler that
        // shows a screen queues more, which the second round catches. A round gives up after 5 s
        // without failing.
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            display().getDisplay().callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    /** Paints the current screen; an exception in its paint fails the caller. */
    public static void paint() throws Exception {
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        // Calls the protected paint on a 320 × 320 off-screen image, so the current screen must be
        // a Canvas.
        paint.invoke(current(), Image.createImage(320, 320).getGraphics());
    }

    /** A field of what the app holds, as the screen shows it. */
    public static Object field(Object of, String name) throws Exception {
        // Looks through the superclasses; only a miss at Object's level rethrows.
        for (Class<?> c = of.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(of);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null)
                    throw e;
            }
        }
    }
}
