/*
 * Collects a gold price per gram and a weight, then stores their product as a Possess entry in the
 * main screen's data. In insert mode the entry is appended; in edit mode it replaces the selected
 * entry. The constructor casts the back screen to ZaktyMainScreen Z and reads its value list, and
 * createItems builds both fields and, in edit mode, fills them from the selected entry. keyPressed
 * routes saving, cancelling, digit entry and UP/DOWN focus changes, and pointerReleased turns taps
 * into the same UP/DOWN moves. paint stacks the two fields and draws the selection image under the
 * focused one.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GoldScreen extends Screen {

	MyTextField txtFld_value;
	MyTextField txtFld_Amount;
	ZaktyMainScreen Z = null; 
	int screenWIDTH;
	Vector val ;
	boolean Radio_Control = false;
	int screenHIGHT;
	ZakatyMidlet MID = null;
	/**
	 * Focused field, 0 for the price field and 1 for the weight field, kept within 0..ItemsNo-1 by
	 * keyPressed without wrapping.
	 */
	int selected_Item = 0;
	Image img_sel = null;
	int lang;
	int ID;
	int selHeight;
	int ItemsNo = 2;
	int Mode;
	Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL); // small plain system font
	Displayable parent = null;

	/**
	 * backscreen must be a ZaktyMainScreen or the cast throws ClassCastException; createItems runs
	 * last because it needs lang, img_sel, selHeight, Mode and, in edit mode, val.
	 */
	public GoldScreen(ZakatyMidlet mid, Displayable backscreen, int language, Image sel, int mode) {
		MID = mid;
		lang = language;
		parent = backscreen ;
		Z = (ZaktyMainScreen) parent; 
		val = Z.getValues() ; 
		img_sel = sel;
		selHeight = img_sel.getHeight();
		Mode = mode;
		createItems();
	}

	/**
	 * In insert mode ID chooses which My_Zakah list receives the new entry and becomes its type,
	 * so it has to be set before the user saves.
	 */
	public void setFormID(int id) {
		ID = id;
	}

	private void AddNewPossess() {
		float value = 0;
		float Amount = 1;
		// A fresh list is fetched from Z here, shadowing the field read in the constructor.
		Vector val = Z.getValues() ; 
		// An empty price stays 0 and an empty weight defaults to 1, so a blank weight saves the
		// price alone; text that Float.parseFloat cannot read throws NumberFormatException out of
		// this method.
		if (!txtFld_value.getContent().equals(""))
			value = Float.parseFloat(txtFld_value.getContent());
		if (!txtFld_Amount.getContent().equals(""))
			Amount = Float.parseFloat(txtFld_Amount.getContent());

		// A zero price, blank or typed, shows an info alert through Z instead of saving.
		if (value == 0) { 
			Z.setBackscreen();
			Z.txtType=ZaktyMainScreen.INFO_ALERT;
			if(lang==1)
				Z.renderingTextForm("Please enter the required data");
			else
				Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
		} else {
			// Mode 0 inserts a new entry, otherwise the selected entry is edited
			if (Mode == 0) {
				// At most 10 entries, counted on Z's value list; the return skips
				// renderingMainScreen so the alert stays on screen.
				if (val.size() >= 10) {
					Z.setBackscreen();
					Z.txtType=ZaktyMainScreen.INFO_ALERT;
					if(lang==1)
						Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
					else
						Z.renderingTextForm("من فضلك ادخل القيمه");
					return;
				} else {
					// The stored value is price times weight, e.g. 200 per gram and 15 grams give
					// 3000, and both inputs are kept on the entry so edit mode can prefill them.
					Possess poss = new Possess(ID, (value * Amount), "");
					poss.setAmount(Amount);
					poss.setUnitPrice(value);
					ZaktyMainScreen.My_Zakah[ID].addElement(poss);
				}
			} else
			{
				// The list index is reversed: with 4 entries and selected view index 0, element 3
				// is replaced; the new entry keeps the old entry's type.
				Possess poss = new Possess(((Possess) val.elementAt(val.size()-1-Z.getSelectedVIndex())).getType(), (value * Amount), "");
				poss.setAmount(Amount);
				poss.setUnitPrice(value);
				val.setElementAt(poss, (val.size()-1-Z.getSelectedVIndex()));
				Z.setValues(val);
			}
				
			// Both saving paths end by returning to the main screen.
			Z.renderingMainScreen();
		}
	}

	private void createItems() {
		txtFld_value = new MyTextField(0, lang);
		if (lang == 1)
			txtFld_value.setTxtFeildLabel("Price of Gram:");
		else
			txtFld_value.setTxtFeildLabel("سعر الجرام:");
		txtFld_value.setFont(f);
		txtFld_value.setSelectionSize(selHeight, img_sel.getWidth());
		txtFld_value.setScreenSize(WIDTH, HIGHT);

		txtFld_Amount = new MyTextField(1, lang);
		if (lang == 1)
			txtFld_Amount.setTxtFeildLabel("Weight in Gram:");
		else
			txtFld_Amount.setTxtFeildLabel("الوزن بالجرام:");
		txtFld_Amount.setFont(f);
		txtFld_Amount.setSelectionSize(selHeight, img_sel.getWidth());
		txtFld_Amount.setScreenSize(WIDTH, HIGHT);

		// edit mode: prefill with the selected entry
		if(Mode == 1){ 
			// Uses the same reversed index as AddNewPossess; the float values become field text
			// through string concatenation.
			txtFld_value.setTxtFeildContent("" +((Possess) val.elementAt((val.size()-1-Z.getSelectedVIndex()))).getUnitPrice());
			txtFld_Amount.setTxtFeildContent("" +((Possess) val.elementAt((val.size()-1-Z.getSelectedVIndex()))).getAmount());
		}
	}

	public void setBackScreen(Displayable backscreen) {
		parent = backscreen;
	}

	public void setAmount(float amount) {
		txtFld_Amount.setTxtFeildContent("" + amount);

	}

	public void setValue(float value) {
		txtFld_value.setTxtFeildContent("" + value);
	}

	/**
	 * -6 saves, -7 returns to the main screen without saving, and digits, #, *, -8 and 8 go to the
	 * focused field.
	 */
	protected void keyPressed(int keyCode) {
		if (keyCode == -6)
			AddNewPossess();
		else if (keyCode == -7)
			Z.renderingMainScreen();
		else if ((keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
				|| keyCode == Canvas.KEY_POUND || keyCode == Canvas.KEY_STAR
				|| keyCode == -8 || keyCode == 8)
		{
			// The focused field is found by matching selected_Item against each field's ID.
			if (selected_Item == txtFld_value.getID())
				txtFld_value.keyPressed(keyCode);
			else if (selected_Item == txtFld_Amount.getID())
				txtFld_Amount.keyPressed(keyCode);


		} else if (keyCode == Canvas.UP) {
			if (selected_Item > 0) {
				selected_Item--;
			}
		} else if (keyCode == Canvas.DOWN) {
			if (selected_Item < (ItemsNo - 1)) {
				selected_Item++;
			}
		}
	}

	protected void pointerPressed(int x, int y) {

	}

	protected void pointerReleased(int x, int y) {
		int pos; 
		// Taps between selHeight and 5*selHeight+20 map to a row: with selHeight 20 and y 75, pos
		// is (75-30)/20 = 2, below row 1 of item 0, so focus moves down one step. A pos equal to
		// selected_Item+1 keeps focus, and a smaller pos moves up one step.
		if((y > selHeight) && (y < (5*selHeight +20))){
			pos = (y-(selHeight+10))/selHeight ; 
			if(pos > selected_Item + 1)
			{
				keyPressed(Canvas.DOWN);
			}
			else if(pos == selected_Item + 1){}
			else{
				keyPressed(Canvas.UP);
			}

		}
	}

	protected void pointerDragged(int x, int y) {

	}

	protected void paint(Graphics g, int w, int h) {
		setWIDTH(w);
		setHIGHT(h);
		Items_StartY = selHeight + 10;
		txtFld_value.paint(g, Items_StartX, Items_StartY);
		// The second field starts 10 pixels plus the first field's height, counted in selection
		// rows, below the first.
		Items_StartY = Items_StartY + 10 + (txtFld_value.getControlHeight() * selHeight);
		txtFld_Amount.paint(g, Items_StartX, Items_StartY);
		drawSelection(g);
	}

	private void drawSelection(Graphics g) {
		// With selHeight 20 the image sits at y 50 for item 0 and y 100 for item 1, each item
		// adding 2*(selHeight+5).
		int selY = selHeight + 10 + selHeight + (2 * selected_Item * (selHeight + 5));
		g.drawImage(img_sel, 0, selY, Graphics.TOP | Graphics.LEFT);

	}

	public void setSel(Image sel) {

	}

	protected void setRadioImages(Image rsel, Image rUnSel) {

	}

	protected void setCheckBoxImages(Image Csel, Image CUnSel) {

	}

}
