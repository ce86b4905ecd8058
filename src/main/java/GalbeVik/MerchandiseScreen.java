/*
 * Collects a goods value and a choice between two types, storing the value as a Possess entry. The
 * value is negated when the second type is chosen, and the choice is kept as its debt status.
 * Focus is tracked on two scales: selPointer counts drawn rows (1 text field, 2 radio label, 3 and
 * 4 the options) and places the selection image, while selected_Item counts focusable items 0 to
 * 2. keyPressed moves both together, and pointerReleased turns a tap into the same moves. The
 * radio images have to be supplied through setRadioImages after construction, because createItems
 * passes the still-null image fields to the radio control.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MerchandiseScreen extends Screen { 
	MyTextField txtFld_value ; 
	MyRadioButtons Haul ; 

	/**
	 * Starts on row 1, the text field; the key handling keeps it within 1..LinesNo-1 and steps
	 * over row 2.
	 */
	int selPointer =1;
	ZaktyMainScreen Z = null;
	int screenWIDTH;
	int screenHIGHT;
	ZakatyMidlet MID = null;
	int selected_Item = 0;
	Image img_sel = null;
	int selHeight=0;

	Image img_RSel = null;
	Image img_RUnSel = null;

	int lang ;
	Vector val ; 
	int ID;

	/**
	 * Rows of the layout; DOWN stops at LinesNo-1, which is 4.
	 */
	int LinesNo = 5;
	Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL); // small plain system font

	Displayable parent = null;
	int Mode ; 

	/**
	 * backscreen must be a ZaktyMainScreen or the cast throws ClassCastException.
	 */
	public MerchandiseScreen(ZakatyMidlet mid, Displayable backscreen, int language, Image sel,int Mode) {
		MID = mid;
		this.lang = language;
		parent = backscreen ;
		Z = (ZaktyMainScreen) parent ; 
		val = Z.getValues() ;
		this.Mode = Mode;
		img_sel = sel;
		selHeight = img_sel.getHeight() ;
		createItems();
	}

	private void createItems()
	{
		txtFld_value = new MyTextField(0, lang);
		if (lang == 1)
			txtFld_value.setTxtFeildLabel("Enter good value:");
		else
			txtFld_value.setTxtFeildLabel("قيمة العرض:");
		txtFld_value.setFont(f);
		txtFld_value.setScreenSize(WIDTH, HIGHT) ;
		txtFld_value.setSelectionSize(selHeight, img_sel.getWidth());
		
		String [] types  ; 
		types = new String[2] ; 
		if(lang ==1)
		{
			types[0] = "Assets";
			types[1] = "Requirements" ; 
		}
		else
		{
			types[0]="الأصول";
			types[1] =  "المتطلبات";
		}
		// Option 0 later stores a positive value and option 1 a negated one.
		Haul = new MyRadioButtons(types, lang, 1);
		if(lang ==1)
			Haul.setLabel("select Type:");
		else
			Haul.setLabel("نوع العرض:");
		Haul.setimages(img_RSel,img_RUnSel);
		Haul.setSel(selHeight) ;

		// edit mode: prefill with the selected entry, debts are stored negative
		if(Mode == 1)
		{
			// A stored -500 is shown as 500, and the radio is restored from getDebtStatus rather
			// than from the sign.
			Possess p = (((Possess) val.elementAt((val.size()-1-Z.getSelectedVIndex())))) ;
			if(p.getValue() < 0)
				txtFld_value.setTxtFeildContent(""+ p.getValue()*(-1));
			else
				txtFld_value.setTxtFeildContent(""+ p.getValue());
			Haul.setSelected(p.getDebtStatus()) ;
		}

	}

	public void setRadioImages(Image rsel, Image rUnSel) {
		img_RSel = rsel;
		img_RUnSel = rUnSel;
		Haul.setimages(img_RSel,img_RUnSel);
	}

	public void setFormID(int id) {
		ID = id;
	}

	public void setBackScreen(Displayable backscreen) {
		parent = backscreen;
	}

	public void setNisab(double nisab) {
		txtFld_value.setTxtFeildContent("" + nisab);
	}

	protected void pointerPressed(int x, int y) {

	}
	
	
	/**
	 * Row focused before the current tap, initialised from selPointer to 1.
	 */
	int old_pointer = selPointer;
	/**
	 * selPointer is first set one row short of the target so that a single DOWN or UP lands on it
	 * with the row-2 skip still applied. selected_Item is then rebuilt from the final row: row 1
	 * gives 0, row 3 gives 3-1-1 = 1 and row 4 gives 4-1-1 = 2.
	 */
	protected void pointerReleased(int x, int y) {
		int pos;
		// Taps between selHeight and 6*selHeight+20 count: with selHeight 20, y 95 gives pos
		// (95-30)/20 = 3, and from row 1 selPointer becomes 2, which DOWN lifts to 3. A tap giving
		// pos 5 leaves selPointer at 4, because DOWN stops there.
		if ((y > selHeight) && (y < ((LinesNo + 1) * selHeight + 20))) {
			old_pointer = selPointer;
			pos = (y - (selHeight + 10)) / selHeight;
			selPointer = pos;
			if (selPointer > old_pointer) 
			{
				selPointer = pos-1; 
				keyPressed(Canvas.DOWN);
			}
			else if(selPointer < old_pointer)
			{
				selPointer = pos+1; 
				keyPressed(Canvas.UP);
			}
			else if(selPointer == old_pointer)
			{
				// Tapping the focused row acts as key 8, going to the text field or selecting the
				// option on that row.
				keyPressed(8); 
			}
			// a tap may jump several rows: row 2 is the radio label
			selected_Item = selPointer - 1 - selPointer / 3;
		}
	}

	protected void pointerDragged(int x, int y) {

	}

	protected void paint(Graphics g, int w, int h) {
		setWIDTH(w);
		setHIGHT(h);
		Items_StartY = selHeight + 10 ;
		txtFld_value.paint(g, Items_StartX, Items_StartY);
		// The radio control starts right below the field's height in selection rows, with no extra
		// gap.
		Items_StartY = Items_StartY + (txtFld_value.getControlHeight() * selHeight);
		Haul.paint(g, Items_StartX, Items_StartY); 
		drawSelection(g);
	}

	private void drawSelection(Graphics g) {
		// One selection row per selPointer step, e.g. selHeight 20 and row 3 give 30+60 = 90.
		int selY = selHeight + 10 + (selPointer) * selHeight;
		g.drawImage(img_sel, 0, selY, Graphics.TOP | Graphics.LEFT);

	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -6) 
			AddNewPossess();
		else if (keyCode == -7)
			Z.renderingMainScreen();
		else if ((keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
				|| keyCode == Canvas.KEY_POUND || keyCode == Canvas.KEY_STAR
				|| keyCode == -8 || keyCode == 8) 
		{
			// On the text field every listed key goes to the field; on an option only key 8 acts,
			// selecting that row's option, and other digits are ignored.
			if (selected_Item == txtFld_value.getID())
				txtFld_value.keyPressed(keyCode);
			else if (keyCode == 8)
				this.setSelected(); 
		} 
		else if (keyCode == Canvas.UP) {
			// line 2 holds the radio label and is skipped
			if (selPointer > 1) {
				// Going up from row 3 lands on row 1, and going down from row 1 lands on row 3,
				// while selected_Item changes by one, so rows 1, 3 and 4 stay matched to items 0,
				// 1 and 2.
				if(selPointer == 3)
					selPointer-- ;
				selPointer--;
				selected_Item--;
			}
		} else if (keyCode == Canvas.DOWN) {
			if (selPointer < (LinesNo - 1)) {
				selPointer++;
				if(selPointer == 2)
					selPointer++ ;
				selected_Item++;
			}
		} 

	}

	private void setSelected()
	{
		// Rows 3 and 4 map to options 0 and 1; any other row leaves the choice unchanged.
		if(selPointer ==3)
			Haul.setSelected(0); 
		else if(selPointer ==4)
			Haul.setSelected(1);
	}
	
	private void AddNewPossess()
	{
		double value = 0 ; 
		// A blank value stays 0 and triggers the alert; text that Double.parseDouble cannot read
		// throws NumberFormatException.
		if(!txtFld_value.getContent().equals(""))
			value = Double.parseDouble(txtFld_value.getContent()); 
		if(value ==0)
		{

			Z.setBackscreen() ; 
			Z.txtType=ZaktyMainScreen.INFO_ALERT;
			if(lang==1)
				Z.renderingTextForm("Please enter the required data");
			else
				Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
		}
		else
		{
			// Mode 0 inserts a new entry, otherwise the selected entry is edited
			if(Mode == 0)
			{
				// The limit of 10 is checked on Z's value list; returning here leaves the alert
				// showing.
				if(val.size() >= 10)
				{
					Z.setBackscreen() ; 
					Z.txtType=ZaktyMainScreen.INFO_ALERT;
					if(lang==1)
						Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
					else
						Z.renderingTextForm("من فضلك ادخل القيمه");
					return;
				}
				else
				{ 
					Possess p;
					// Option 0 stores the value as entered and any other option negates it, e.g.
					// 500 becomes -500; the option index is kept as debt status so edit mode can
					// restore the choice.
					if(Haul.getCurrentSel() == 0)
						p = new Possess(ID,value,"");
					else
						p = new Possess(ID,value*-1,"");
					p.setDebtStatus(Haul.getCurrentSel());
					ZaktyMainScreen.My_Zakah[ID].addElement(p);
				}
			}
			else
			{
				// Edit mode replaces the entry at the reversed index, keeping its type and
				// applying the same sign rule before handing the list back through setValues.
				Possess p;
				if(Haul.getCurrentSel() == 0)
					p = new Possess(((Possess) val.elementAt(val.size()-1-Z.getSelectedVIndex())).getType(),value,"");
				else
					p = new Possess(((Possess) val.elementAt(val.size()-1-Z.getSelectedVIndex())).getType(),value * (-1),"");
				p.setDebtStatus(Haul.getCurrentSel());
				val.setElementAt(p,(val.size()-1-Z.getSelectedVIndex()));
				Z.setValues(val) ; 
			}
			Z.renderingMainScreen();
		}
	}
	
	public void setSel(Image sel) { 

	}

	protected void setCheckBoxImages(Image Csel, Image CUnSel) {

	}

}
