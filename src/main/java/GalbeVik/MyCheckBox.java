/*
 * Draws a label and a list of checkbox rows that all share one checked flag. When the language
 * value isn't 1, the layout is mirrored against screenW. setimages and setSelHeight must be called
 * before paint, which reads the images' widths and moves each row down by lineHeight. keyPressed
 * with code 8 flips the flag, and isChecked reports it.
 */
package GalbeVik;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyCheckBox extends GItem{
	
	private String[] items; // text Label
	private String label=""; // Lable of setion
	private int ID;
	int StartY,FinalY;
	int lineHeight;
	private int selY;
	public static boolean Done=false;
	private Image sel=null;
	private int selected_Item=0;// pointer of locaition
	private int pointer=0;
	private Font f;
	private boolean checked=false;
	private int allignment; // language
	private int screenH=320;
	private int screenW=240;
	private Image img_CBoxSel=null;
	private Image img_CBoxUnSel=null;
	int lines=0;

	
	//create object from class MyCheckBox
	public MyCheckBox(String[] itemLabels,int lang,int ID)
	{
		this.ID=ID;
		allignment=lang;
		items=itemLabels;
		// One line for the label plus one per item; getControlHeight returns this count.
		lines=items.length+1;
	}
	
	public void setScreenSize(int w ,int H)
	{
		screenH=H;//screen height
		screenW=w;//screen width
	}

	public void setSelHeight(int s)
	{
		lineHeight=s; // height of one line

		
	}
	
	
	//*-----------------------------------------*
	public Font getNUMFont(){		


		return Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	}

	
	public int getID()
	{		
		return ID;		
	}
	
	public void setLabel(String text)
	{
	
			label=text;
		
		
	}
	
	public void setSelected(int sel)
	{
		
		selected_Item=sel;
		
	}
	

	protected void paint(Graphics g,int X,int Y) 
	{
		StartY=Y;
		
		g.setColor(255,255,255);
		g.setFont(getNUMFont());
		
		if(label!=null)
		{
			if(allignment==1)
			g.drawString(label,X,Y+10,Graphics.LEFT|Graphics.TOP);
			else
			g.drawString(label,screenW- X,Y,Graphics.TOP|Graphics.RIGHT);
				
				// The row step happens whenever label isn't null, including the default empty
				// string.
				Y+=lineHeight;
		}
				
		
		for( int i=0; i< items.length; i++)
		{	
				
			if(allignment==1)
			{
				// Every row shows the same image, because one checked flag serves all items.
				if(checked)
				g.drawImage(img_CBoxSel,X,Y+5,Graphics.LEFT|Graphics.TOP);
				else
				g.drawImage(img_CBoxUnSel,X,Y+5,Graphics.LEFT|Graphics.TOP);
				
				g.drawString(items[i],X+img_CBoxUnSel.getWidth() + 5,Y+5,Graphics.LEFT|Graphics.TOP);
				Y+=lineHeight;
			}
			else	
			{
				// Right-aligned rows anchor at their right edge. With screenW 240, X 10 and a
				// 16-pixel image, the box ends at 235 and the text at 214.
				if(checked)
				g.drawImage(img_CBoxSel,screenW - (X - 5),Y+5, Graphics.TOP | Graphics.RIGHT);
				else
				g.drawImage(img_CBoxUnSel,screenW - (X - 5),Y+5, Graphics.TOP | Graphics.RIGHT);

				g.drawString(items[i],screenW - (X  + img_CBoxUnSel.getWidth()),Y+5, Graphics.TOP | Graphics.RIGHT);
				Y+=lineHeight;
			}
		}	
		// FinalY keeps the bottom of the last row.
		FinalY=Y;
		
	}
	protected void pointerPressed(int x,int y){}
	 
	protected void pointerReleased(int x, int y)
	{ 
		
	} 
	
	protected void pointerDragged(int x,int y){	}
	 
	
	protected void keyPressed(int key) {
		// Only code 8 toggles; other keys leave the state as it is.
		if(key==8)
		{
			if(!checked)//unchecked
				checked=true;
			else		//checked
				checked=false;
			
			
		}
		
	}

	//set the image of checkbox checked and unchecked
	
	public void setimages(Image RadioSel, Image RadioUnSel)
	{
			img_CBoxSel=RadioSel;
			img_CBoxUnSel=RadioUnSel;
		
			
	}
	
	//check weather a check box is checked or unchecked
	
	public boolean isChecked()
	{
		
		return checked;
	}

	protected int getControlHeight() {
		
		return lines;
		
	}
	
	
	
}
