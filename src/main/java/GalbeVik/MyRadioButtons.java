/*
 * Draws a titled group of radio rows in which only the row at selected_Item shows the selected
 * image. The choice changes only through setSelected, because keyPressed and the pointer handlers
 * do nothing, and getCurrentSel reads it back. Rows are spaced by LineHeight from setSel. The
 * images from setimages must be set before paint reads their width. A language value of 1 draws
 * left-aligned, and any other value mirrors the layout against screenW.
 */
package GalbeVik;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyRadioButtons extends GItem {
	
	private String[] items; // text Label
	private String label = ""; // Lable of setion
	private int ID;
	private int selY,Y;
	public static boolean Done = false;
	private Image sel = null;
	private int selected_Item = 0; // pointer of locaition
	private int pointer = -1;
	private Font f;
	int LineHeight;
	int StartY = 0;
	int FinalY = 0;
	private int allignment; // language
	private int screenH = 320;
	private int screenW = 240;
	private Image img_RadioSelected = null;
	private Image img_RadioUnSelected = null;
	int lines=0;

	//create object from class RadioButtons
	public MyRadioButtons(String[] itemLabels, int lang, int ID) {
		
		this.ID = ID;
		allignment = lang;
		items = itemLabels;
		// The label line plus one per item, as reported by getControlHeight.
		lines=items.length+1;
	}

	public void setimages(Image RadioSel, Image RadioUnSel) {
		img_RadioSelected = RadioSel;
		img_RadioUnSelected = RadioUnSel;

	}

	public void setScreenSize(int w, int H) {
		screenH = H;
		screenW = w;
	}

	public void setFont(Font f) {
		this.f = f;
	}

	public void setSel(int height) {

		LineHeight = height; // height of one line
	}

	// *-----------------------------------------*
	public Font getNUMFont() {

		return Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);

	}

	public int getID() {
		return ID;
	}

	public void setLabel(String text) {
		if (allignment == 0) {

			label = text;
		}

		else {
			label = text;
		}
	}

	/**
	 * There is no range check; an index outside the items leaves no row drawn as selected.
	 */
	public void setSelected(int sel) {

		selected_Item = sel;

	}

	protected void paint(Graphics g, int X, int Y) {
		// Each item starts one LineHeight below the previous one. Example: Y 0, LineHeight 20 and
		// three items put the label at 5 and the rows at 25, 45 and 65, leaving FinalY at 60.
		StartY = Y + 5;

		g.setColor(255, 255, 255);
		g.setFont(getNUMFont());

		if (label != null) {
			if (allignment == 1)
				g.drawString(label, X - 5, StartY, Graphics.LEFT | Graphics.TOP); // label on the left
			else
				g.drawString(label, screenW - (X - 5), StartY, Graphics.TOP
						| Graphics.RIGHT); // label on the right

		}
		
		
		for (int i = 0; i < items.length; i++) {
			Y += LineHeight;
			StartY = Y + 5;

			if (allignment == 1) {
				if (i == selected_Item)

					g.drawImage(img_RadioSelected, X - 5, StartY,
							Graphics.LEFT | Graphics.TOP); // selected button
				else
					// unselected button
					g.drawImage(img_RadioUnSelected, X - 5, StartY,
							Graphics.LEFT | Graphics.TOP);

				g.drawString(items[i], X + img_RadioSelected.getWidth(),
						StartY, Graphics.LEFT | Graphics.TOP);
			}

			else {
				// With screenW 240, X 10 and a 16-pixel image, the button ends at 235 and its text
				// at 209.
				if (i == selected_Item)
					g.drawImage(img_RadioSelected, screenW - (X - 5), StartY,
							Graphics.TOP | Graphics.RIGHT); // selected button
				else // unselected button
					g.drawImage(img_RadioUnSelected, screenW - (X - 5), StartY,
							Graphics.TOP | Graphics.RIGHT);

				g.drawString(items[i], screenW - (X - 5 + img_RadioSelected.getWidth()+10),
						StartY, Graphics.TOP | Graphics.RIGHT);
			}
		}
		FinalY = Y;

	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) { 
			
	}

	protected void pointerDragged(int x, int y) {
	}

	
	protected void keyPressed(int key) {
		
		
	}

	

	//get the selected choice of the radio buttoms
	
	public int getCurrentSel() {
		return selected_Item;
	}

	public int getSelY() {
		return selY;
	}

	protected int getControlHeight() {
		
		return lines;
	}

}
