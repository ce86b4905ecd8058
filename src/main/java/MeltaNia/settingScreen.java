/*
 * Holds which of two rows is chosen and draws the chooser centred over a dimming image, with the
 * footer at the bottom; its shown flag is static and shared by every instance.
 */
package MeltaNia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The language chooser drawn over the main screen: row 0 Arabic, row 1
 * English, under the first row-high band of the centred form.
 */
public class settingScreen {

	private static boolean Shown = false;
	private int SelectedIndex = 0;
	Image Dimming = null;
	Image Form = null;
	Image Selection = null;
	Image Footer = null;

	public settingScreen(Image dimming, Image form, Image selection, Image footer) {
		Dimming = dimming;
		Form = form;
		Selection = selection;
		Footer = footer;
	}

	public int getSelectedIndex() {
		return SelectedIndex;
	}

	public void setSelectedIndex(int index) {
		SelectedIndex = index;
	}

	/**
	 * UP and DOWN jump to row 0 or 1 rather than stepping, so repeated presses stay in range.
	 */
	public void keyPressed(int key) {
		if (key == Canvas.UP)
			SelectedIndex = 0;
		else if (key == Canvas.DOWN)
			SelectedIndex = 1;
	}

	public void Open() {
		Shown = true;
	}

	public void Close() {
		Shown = false;
	}

	public static boolean isShown() {
		return Shown;
	}

	public void paint(Graphics g, int W, int H) {
		int formX = W / 2 - Form.getWidth() / 2;
		int formY = H / 2 - Form.getHeight() / 2;
		g.drawImage(Dimming, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Form, formX, formY, Graphics.TOP | Graphics.LEFT);
		// The selection skips the form's top band: with 30-pixel rows, row 0 sits 30 and row 1
		// sits 60 below the form's top.
		g.drawImage(Selection, formX, formY + (SelectedIndex + 1) * Selection.getHeight(),
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(Footer, 0, H - Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
}
