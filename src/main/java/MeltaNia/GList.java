/*
 * Draws a paged list of strings over a dialog image and moves a selection through it by keys or
 * taps. The setters must supply every image and the listener before painting or input, and
 * calculate() needs the dialog and selection images already set. Each key, including those made
 * from taps, goes to the listener first, and the listener paints last, over the list.
 */
package MeltaNia;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen list of titles drawn over a dialog box, paged to the rows that
 * fit in it.
 */
public class GList extends Canvas {

	Image DummyBG = null;
	Image BackGround = null;
	Image Selection = null;
	Image Header = null;
	Image Footer = null;
	Image img_upArrow = null;
	Image img_downArrow = null;
	int lang;
	private GListener gListener;
	Vector Items = new Vector();
	/**
	 * Key moves keep StartIndex <= SelectedIndex < StartIndex + RowsPerPage, StartIndex being the
	 * first row shown.
	 */
	private int SelectedIndex = 0;
	private int StartIndex = 0;
	private int RowsPerPage = 1;

	public GList() {
		super();
		setFullScreenMode(true);
	}

	public void setDummyBG(Image DummyBG) {
		this.DummyBG = DummyBG;
	}

	public void setBackGround(Image BackGround) {
		this.BackGround = BackGround;
	}

	public void setSelection(Image Selection) {
		this.Selection = Selection;
	}

	public void setHeader(Image Header) {
		this.Header = Header;
	}

	public void setFooter(Image Footer) {
		this.Footer = Footer;
	}

	public void setScrollArrows(Image up, Image down) {
		img_upArrow = up;
		img_downArrow = down;
	}

	public void setLanguage(int Language) {
		lang = Language;
	}

	public void setGListener(GListener gListener) {
		this.gListener = gListener;
	}

	public void removeAll() {
		Items.removeAllElements();
	}

	public void resetSelectedIndex() {
		SelectedIndex = 0;
		StartIndex = 0;
	}

	public void append(String item) {
		Items.addElement(item);
	}

	public int getSelectedIndex() {
		return SelectedIndex;
	}

	/**
	 * Rows that fit in the dialog: a 200-pixel dialog with 24-pixel rows gives 8, the fraction
	 * dropped.
	 */
	public void calculate() {
		RowsPerPage = DummyBG.getHeight() / Selection.getHeight();
	}

	private int getRowsY() {
		return Header.getHeight() + 4;
	}

	private Font getsmallFont() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	private boolean isValidGameAction(int key) {
		return getGameAction(key) != 0;
	}

	protected void keyPressed(int key) {
		// Keys with a game action reach the listener and the moves below as that action; other
		// codes pass unchanged.
		if (isValidGameAction(key))
			key = getGameAction(key);
		gListener.GFKeyPressed(key);
		if (key == DOWN && SelectedIndex < Items.size() - 1) {
			SelectedIndex++;
			// Scrolls one row only when the selection leaves the page.
			if (SelectedIndex >= StartIndex + RowsPerPage)
				StartIndex++;
			repaint();
		} else if (key == UP && SelectedIndex > 0) {
			SelectedIndex--;
			if (SelectedIndex < StartIndex)
				StartIndex--;
			repaint();
		}
	}

	protected void pointerPressed(int x, int y) {
		// The footer acts as keys: left third -6, right third -7, the middle DOWN on the bottom
		// arrow's height, else UP.
		if (y > getHeight() - Footer.getHeight()) {
			if (x <= Footer.getWidth() / 3)
				keyPressed(-6);
			else if (x >= getWidth() - Footer.getWidth() / 3)
				keyPressed(-7);
			else if (y >= getHeight() - img_downArrow.getHeight())
				keyPressed(getKeyCode(DOWN));
			else
				keyPressed(getKeyCode(UP));
		} else if (y >= getRowsY()) {
			// With a 40-pixel header rows start at 44, so y = 100 with 24-pixel rows is row
			// StartIndex + 56 / 24 = StartIndex + 2.
			int row = StartIndex + (y - getRowsY()) / Selection.getHeight();
			if (row >= StartIndex + RowsPerPage || row >= Items.size())
				return;
			// A tap on another row only selects it; a tap on the selected row sends FIRE.
			if (row == SelectedIndex) {
				keyPressed(getKeyCode(FIRE));
			} else {
				SelectedIndex = row;
				repaint();
			}
		}
	}

	protected void paint(Graphics g) {
		int Width = getWidth();
		int Height = getHeight();
		g.setColor(139, 189, 207);
		g.fillRect(0, 0, Width, Height);
		g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Header, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(DummyBG, (Width - DummyBG.getWidth()) / 2, Header.getHeight(),
				Graphics.TOP | Graphics.LEFT);
		Font font = getsmallFont();
		g.setFont(font);
		g.setColor(0, 0, 0);
		int rowHeight = Selection.getHeight();
		int y = getRowsY();
		for (int i = StartIndex; i < StartIndex + RowsPerPage && i < Items.size(); i++) {
			int textY = y + (rowHeight - font.getHeight()) / 2;
			// Language 1 aligns text left at x 10; any other value aligns it right, 10 pixels from
			// the edge.
			if (lang == 1)
				g.drawString((String) Items.elementAt(i), 10, textY, Graphics.TOP | Graphics.LEFT);
			else
				g.drawString((String) Items.elementAt(i), Width - 10, textY, Graphics.TOP | Graphics.RIGHT);
			// The selection image goes over the row's text.
			if (i == SelectedIndex)
				g.drawImage(Selection, 0, y, Graphics.TOP | Graphics.LEFT);
			y += rowHeight;
		}
		g.drawImage(Footer, 0, Height - Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
		// Arrows show when rows lie above or below the page.
		if (StartIndex > 0)
			g.drawImage(img_upArrow, Width / 2 - img_upArrow.getWidth() / 2,
					Height - img_upArrow.getHeight() * 2, Graphics.TOP | Graphics.LEFT);
		if (StartIndex + RowsPerPage < Items.size())
			g.drawImage(img_downArrow, Width / 2 - img_downArrow.getWidth() / 2,
					Height - img_downArrow.getHeight(), Graphics.TOP | Graphics.LEFT);
		gListener.GFPaint(g, Width, Height);
	}
}
