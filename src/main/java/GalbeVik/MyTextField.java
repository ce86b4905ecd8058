/*
 * Holds a typed number as a string and draws it as a label above a white box, with the text in
 * black. keyPressed edits the string and getContent returns it. getControlHeight reports two rows,
 * matching the label row and the box row that paint moves past.
 */
package GalbeVik;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MyTextField extends GItem{
	
	private int Height=30,Width=180;
	
	private String Label; 
	
	private String Content="";
	
	private int ID;
	
	private Font f;
	
	int StartY=0;
	
	private int finalheight=0;
	
	private int allignment;
	
	private int screenH ,screenW;
	
	private int LineHeight;
	
	public void setScreenSize(int w ,int H)
	{
		screenH=H;
		screenW=w;
	}
	
	/**
	 * Both the row step and the box height take h. w is not used, so the box stays Width pixels
	 * wide.
	 */
	public void setSelectionSize(int h,int w )
	{
		LineHeight=h;
		Height=h;
	}
	
	public void setFont(Font f)
	{
		this.f=f;
	}
	
	public Font getNUMFont(){		
		return Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	}
	public int getTxtFeildWidth()
	{
		return Width;
		
	}
	public int getID()
	{		
		return ID;		
	}
	
	public void setTxtFeildLabel(String text)
	{
		if(allignment==0)
		{
			
			Label=text;
		}
		
			else	
			Label=text;
		
			
	}
	
	public String getContent()
	{		
		return Content;		
	}
	
	public void setTxtFeildContent(String text)
	{
		Content=text;
		
	}
	

	public MyTextField(int ID,int lang) 
	{

		this.ID=ID;
		allignment=lang;
		f=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		
	}
	
	protected void paint(Graphics g,int X,int Y) 
	{
		// screenW is only set by setScreenSize and starts at 0, so right-aligned labels need that
		// call first.
		StartY=Y;
	
		g.setColor(255,255,255);
		g.setFont(getNUMFont());
		
		if(Label!=null)
		{
			if(allignment==1)
			g.drawString(Label,X,Y,Graphics.LEFT|Graphics.TOP);	
			else
			g.drawString(Label,screenW-  X,Y,Graphics.TOP|Graphics.RIGHT);
			
			
		}
	
		// The box begins one LineHeight under the label, and finalheight ends one more LineHeight
		// down.
		Y+=LineHeight;
		g.setColor(255,255,255);
		g.fillRect(X,Y,Width,Height);
		g.setColor(0,0,0);

		if(!Content.equals(""))
		{
			g.drawString(Content,X+3,Y+5,Graphics.LEFT | Graphics.TOP); //shwit text jawa al rectangle 
		}
		Y+=LineHeight;
		finalheight=Y; //ارتفاع السطر
	}
	
	protected void pointerPressed(int x,int y){}
	 
	protected void pointerReleased(int x, int y)
	{ 
		
	} 
	
	
	protected void pointerDragged(int x,int y)
	{	
		
	}
	 
	
	protected void keyPressed(int key){
		
		if(key== (int)'\b' || key==-8)	//backSPACE	
		{	
			if(Content.length()!=0)
			Content=Content.substring(0,(Content.length()-1));
			
		}
		else if(key==Canvas.KEY_POUND || key==Canvas.KEY_STAR)
		{
			// * and # both add a point, without the 15-character limit that applies to digits.
			Content+=".";	
		}
		else
		{
			if(Content.length()<15)
		
		        Content+=(key-48);
		}
		
	}

	protected int getControlHeight() {
		
		return 2;
	}
	
}
