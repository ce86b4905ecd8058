/*
 * Keeps a list of entry images and a selected index, and draws them as a stack at the left edge
 * whose bottom meets the footer, with the selection image on the chosen row. The shown flag is
 * static, so Open, Close and isShown act on one state shared by every instance, and the owner
 * routes keys and painting here while it is set.
 */
package MeltaNia;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The options menu drawn over the main screen: its entries are images stacked
 * at the left edge, the last one ending above the footer.
 */
public class GSubMenu {

	private static boolean Shown = false;
	Vector Commands = new Vector();
	private int SelectedIndex = 0;
	Image Dimming = null;
	Image Selection = null;
	Image Footer = null;
	Image BackGround = null;

	public GSubMenu(int lang, Image dimming, Image selection, Image footer,
			Image background) {
		Dimming = dimming;
		Selection = selection;
		Footer = footer;
		BackGround = background;
	}

	public void addCommand(Image cmd) {
		Commands.addElement(cmd);
	}

	public void updateCommand(Image cmd, int index) {
		Commands.setElementAt(cmd, index);
	}

	public int getSelectedIndex() {
		return SelectedIndex;
	}

	public void setSelectedIndex(int index) {
		SelectedIndex = index;
	}

	/**
	 * Moves stop at the first and last entry instead of wrapping.
	 */
	public void keyPressed(int key) {
		if (key == Canvas.UP && SelectedIndex > 0)
			SelectedIndex--;
		else if (key == Canvas.DOWN && SelectedIndex < Commands.size() - 1)
			SelectedIndex++;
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
		int rowHeight = Selection.getHeight();
		// Top of the stack: with H = 320, a 30-pixel footer and seven 24-pixel rows it is 320 -
		// (30 + 168) = 122.
		int startY = H - (Footer.getHeight() + Commands.size() * rowHeight);
		g.drawImage(Dimming, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(BackGround, 0, startY, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < Commands.size(); i++)
			g.drawImage((Image) Commands.elementAt(i), 0, startY + i * rowHeight,
					Graphics.TOP | Graphics.LEFT);
		// Drawn after the entries so the selection image lies over the chosen one.
		g.drawImage(Selection, 0, startY + SelectedIndex * rowHeight,
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(Footer, 0, H - Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
}
