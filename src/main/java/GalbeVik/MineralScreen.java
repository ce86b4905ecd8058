/*
 * Collects a unit price and a weight for one entry and stores their product in the main screen's
 * data. The two MyTextField objects are laid out and painted here. keyPressed routes digit and
 * edit keys to the field whose ID equals selected_Item, OK runs AddNewPossess, and cancel returns
 * to the main screen. In mode 0 a new Possess is appended to Z.My_Zakah[ID], so setFormID must
 * come first. In mode 1 the entry picked on the main screen is replaced in the vector read from Z.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MineralScreen extends Screen{
	
	MyTextField txtFld_value, txtFld_Amount;

	ZaktyMainScreen Z=null;

	int screenWIDTH;

	Vector val;

	int screenHIGHT;

	ZakatyMidlet MID = null; // obj from midlet class

	/**
	 * Index of the focused field; it matches the MyTextField IDs, 0 for unit price and 1 for
	 * weight, and stays between 0 and ItemsNo-1.
	 */
	int selected_Item = 0;
	
	Image img_sel=null;
	
	int lang,ID,selHeight;
	
	int ItemsNo=2; // itmes count

	int Mode;


	Font f = Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_PLAIN,Font.SIZE_SMALL);

	Displayable parent=null;
	
	public MineralScreen(ZakatyMidlet mid,Displayable backscreen,int language,Image sel,int mode)
	{
		MID = mid;
		lang=language;
		parent=backscreen;	
		// The back screen must be a ZaktyMainScreen, since it is cast here and Z is used by every
		// action.
		Z=(ZaktyMainScreen) parent;
		val=Z.getValues();
		img_sel=sel;
		selHeight=img_sel.getHeight();
		Mode=mode;
		// Runs after val, img_sel and Mode are set, because createItems sizes the fields from the
		// selection image and, in edit mode, fills them from val.
		createItems();
	}
	
	public void setFormID (int id)
	{
		ID=id;
		
	}
	private void AddNewPossess()
	{
		
		// An empty price leaves value at 0, which leads to the alert below. An empty weight
		// defaults to 1, so the stored value equals the price. Example: price 12.5 and weight 4
		// give a Possess value of 50.
		float value=0;
		float Amount=1;
		Vector val=Z.getValues();
		
		
		if(!txtFld_value.getContent().equals(""))
		{
			// parseFloat throws NumberFormatException on text it can't read, such as two points
			// typed with * and #; nothing here catches it.
			value=Float.parseFloat(txtFld_value.getContent());
		}
		
		if(!txtFld_Amount.getContent().equals(""))
		{
			Amount=Float.parseFloat(txtFld_Amount.getContent());
		}
		
		
		if(value==0)
		{
			// all required info should be entered
			Z.setBackscreen();
			Z.txtType=ZaktyMainScreen.INFO_ALERT;
			if(lang==1)
				Z.renderingTextForm("Please enter the required data");
			else	
				Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");			
		}
	//اضافة قطعة جديده 
		else
		{
			if(Mode==0) // new entry
			{
				
				if(val.size()>=10)
				{
					// you can't add more than 10 pieces
					Z.setBackscreen();
					Z.txtType=ZaktyMainScreen.INFO_ALERT;
					if(lang==1)
						Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
					else	
						Z.renderingTextForm("من فضلك ادخل القيمه");
					return;
						
				}
				
				else
				{
					Possess poss=new Possess(ID,value*Amount,"");
					poss.setAmount(Amount);
					poss.setUnitPrice(value);
					
					Z.My_Zakah[ID].addElement(poss);
					
				}
				
			}
			else
			{
				// The selected index counts from the end of the vector: with 3 entries and
				// selected index 0 it addresses element 2. A new Possess with the old type
				// replaces it, because a Possess value can only be set when it is built.
				Possess poss=new Possess(((Possess)val.elementAt(val.size()-1-Z.getSelectedVIndex())).getType(),value*Amount,"");
				poss.setAmount(Amount);
				poss.setUnitPrice(value);
				
				val.setElementAt(poss,val.size()-1-Z.getSelectedVIndex());
				
				Z.setValues(val);
				
			
			}
		
			Z.renderingMainScreen();
			
		}
		
	}

	private void createItems()
	{
		
		txtFld_value=new MyTextField(0,lang);
		if(lang==1)
		txtFld_value.setTxtFeildLabel("Price of unit:");
		else
		txtFld_value.setTxtFeildLabel("سعر الوحدة:");	
		txtFld_value.setFont(f);
		txtFld_value.setSelectionSize(selHeight,img_sel.getWidth());
		txtFld_value.setScreenSize(this.WIDTH,this.HIGHT);
		
		txtFld_Amount=new MyTextField(1,lang);
		if(lang==1)
			txtFld_Amount.setTxtFeildLabel("Mineral Weight :");
		else
			txtFld_Amount.setTxtFeildLabel("وزن المعدن:");	
		txtFld_Amount.setFont(f);
		txtFld_Amount.setSelectionSize(selHeight,img_sel.getWidth());
		txtFld_Amount.setScreenSize(this.WIDTH,this.HIGHT);
		
		
		if(Mode==1) // editing an existing entry
		{
			
			// Edit mode loads the stored unit price and amount as text, using the same reversed
			// index as AddNewPossess.
			txtFld_value.setTxtFeildContent(""+((Possess)val.elementAt(val.size()-1-Z.getSelectedVIndex())).getUnitPrice());
			txtFld_Amount.setTxtFeildContent(""+((Possess)val.elementAt(val.size()-1-Z.getSelectedVIndex())).getAmount());
		}
		
	
	}
	public void setBackScreen(Displayable backscreen)
	{	
			
		parent=backscreen;
		
	}
	
	public void setAmount(float Amount)
	{
		txtFld_Amount.setTxtFeildContent(""+Amount);	
	}
	
	public void setValue(float value)
	{
		txtFld_value.setTxtFeildContent(""+value);	
	}

	protected void keyPressed(int keyCode) 
	{
		
		if (keyCode == -6) //ok button
		{		
			
			AddNewPossess();
			
		}
		else if(keyCode== -7)//cancel button
		{	
			Z.renderingMainScreen();
		
		}
		else if((keyCode>=Canvas.KEY_NUM0 && keyCode<=Canvas.KEY_NUM9)|| keyCode==Canvas.KEY_POUND || 
				keyCode==Canvas.KEY_STAR|| keyCode==-8 || keyCode==(int)'\b')
		{
			
				// Only the field whose ID equals selected_Item receives the key.
				if(selected_Item==txtFld_value.getID())
				txtFld_value.keyPressed(keyCode);
				else if(selected_Item==txtFld_Amount.getID())
				txtFld_Amount.keyPressed(keyCode);
				
				
				
		
		}
		else if (keyCode == Canvas.UP)
		{
			
			if (selected_Item > 0)
				selected_Item--;
			
		} 
		else if(keyCode== Canvas.DOWN)
		{
			if(selected_Item<(ItemsNo-1))
			selected_Item++;
				
		
		} 
		
	}

	protected void pointerPressed(int x,int y)
	{
		
	}
	
	protected void pointerReleased(int x, int y)
	{ 
		// a tap below or above the current field moves the selection one step
		if(y>(selHeight) && y<((5*selHeight)+20) )
		{
			// Rows are counted from selHeight+10, each one selHeight tall. Example with selHeight
			// 20 and item 0 focused: y=75 gives p=2, which is above 1, so focus moves down. y=45
			// gives p=0 and moves up, and p equal to selected_Item+1 changes nothing.
			int p = (y - (1*selHeight+10))/selHeight;
			if (p > (selected_Item+1))
			{ 
				keyPressed(Canvas.DOWN);
			}
			else if (p == (selected_Item + 1))
				return;
			else
			keyPressed(Canvas.UP);
		}
		
		
		
		
	} 
	
	protected void pointerDragged(int x,int y)
	{
		
	}
	 
	protected void paint(Graphics g,int w,int h)
	{
		
	
		setWIDTH(w);
		setHIGHT(h);
		
		// Field 1 sits 10 pixels plus two rows below field 0, because getControlHeight is 2.
		Items_StartY=selHeight+10;
	
		txtFld_value.paint(g,Items_StartX,Items_StartY);
		Items_StartY+=10+(txtFld_value.getControlHeight()*selHeight);
		txtFld_Amount.paint(g,Items_StartX,Items_StartY);
		
	
		
		drawSelection(g);
	}
	
	private void drawSelection(Graphics g)
	{
		// This matches the tops of the text boxes painted above. With selHeight 20, item 0 gives
		// 50 and item 1 gives 100.
		int selY = selHeight+10+selHeight+2*selected_Item*(selHeight+5);  
		g.drawImage(img_sel,0,selY, Graphics.LEFT|Graphics.TOP); // draws the selection bar under the current field
	}
	
	/**
	 * setSel, setRadioImages and setCheckBoxImages have empty bodies; this form paints only text
	 * fields.
	 */
	public void setSel(Image sel)
	{
	}

	protected void setRadioImages(Image rsel, Image rUnSel) {
		
		
	}

	protected void setCheckBoxImages(Image Csel, Image CUnSel) {
		
		
	}
}
