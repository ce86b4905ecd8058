/*
 * Taps points on the screen in place of key presses and checks that each screen reacts as its keys
 * would. This covers the soft keys at the bottom corners, select-then-open on lists and icons, and
 * focusing a field by tapping it.
 */
package GalbeVik;

import static org.junit.Assert.*;

import org.junit.Test;

import MeltaNia.GForm;
import MeltaNia.GList;
import MeltaNia.GSubMenu;

public class TouchTest {
    @Test
    public void tapsActAsTheKeysOnEachScreen() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        // A bottom-left tap opens the submenu, and a bottom-right tap closes it.
        Phone.tap(10, 310);
        assertTrue(GSubMenu.isShown());
        Phone.tap(230, 310);
        assertFalse(GSubMenu.isShown());

        Phone.add(Possess.BANKENOTES, "100");
        Phone.add(Possess.BANKENOTES, "200");
        // The first tap on a row only selects it, and the second opens it. Row 1 holds 100.0
        // because the newest entry is listed first.
        Phone.tap(100, 63);
        assertEquals(1, main.getVselectedIndex());
        Phone.tap(100, 63);
        assertEquals("100.0", ((BankenotesScreen) ((Container) Phone.current()).screen).txtFld_value.getContent());
        Phone.tap(230, 310);
        assertSame(main, Phone.current());

        Phone.tap(210, 160);
        assertEquals(Possess.SILVER, main.getIselectedIndex());
        Phone.tap(210, 160);
        SilverScreen silver = (SilverScreen) ((Container) Phone.current()).screen;
        // A tap on a choice selects it directly.
        Phone.tap(100, 115);
        assertEquals(1, silver.selected_Item);
        Phone.tap(230, 310);
        assertSame(main, Phone.current());

        Phone.icon(Possess.MERCHANDISE);
        Phone.press(Phone.FIRE, Phone.DOWN, Phone.DOWN);
        // The tap moves the focus onto the field, so the typed digit lands there.
        Phone.tap(100, 59);
        Phone.type("7");
        assertEquals("7", ((MerchandiseScreen) ((Container) Phone.current()).screen).txtFld_value.getContent());
        Phone.press(Phone.RIGHT_SOFT);

        Phone.option(3);
        Phone.tap(100, 125);
        Phone.tap(100, 103);
        Phone.type("5");
        assertEquals("144.5", ((AppSettingScreen) ((Container) Phone.current()).screen).txtFld_Nisab.getContent());
        Phone.press(Phone.RIGHT_SOFT);

        Phone.option(4);
        Phone.tap(120, 190);
        // A tap on this option switches the language to 1.
        assertEquals(1, main.RS.getLanguage());
        Phone.tap(120, 316);
        assertEquals(1, main.getIselectedIndex());

        Phone.option(2);
        GList details = (GList) Phone.current();
        Phone.tap(120, 111);
        // The same select-then-open rule holds here: one tap selects row 3, and the next opens its
        // form.
        assertEquals(3, details.getSelectedIndex());
        Phone.tap(120, 111);
        assertTrue(((GForm) Phone.current()).getFullString().startsWith("أدخل سعر الجرام"));
        // Each bottom-right tap goes back one screen, first from the form to the list and then
        // from the list to main.
        Phone.tap(230, 310);
        assertSame(details, Phone.current());
        Phone.tap(230, 310);
        assertSame(main, Phone.current());
    }
}
