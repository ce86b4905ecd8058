/*
 * Draws a two-pane zakah screen: a column of category icons beside a list of entered amount
 * strings, with a computed total and zakah value shown under the list. createMenu must run before
 * appendValue or paint, because calculate and the drawing code read the header, footer and
 * selection images it stores. Pointer presses are turned into game keys or routed to IconsPRelease
 * and ValuesPRelease. keyPressed sends input to the AdvancedMenuListener while GSubMenu or
 * settingScreen is shown, and otherwise moves the selection in the current pane. The listener also
 * gets soft keys, drags and releases, and it paints last on every frame. Each computed total is
 * also stored in the static Total_Values array, indexed by the selected icon.
 */
package GalbeVik;

import MeltaNia.GSubMenu;
import MeltaNia.settingScreen;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuMainCanvas extends Canvas
{
  /**
   * CalculateTotalVal writes here at index ISelectedIndex, so that index must stay below 11
   * whenever a total is computed.
   */
  public static double[] Total_Values=new double[11];
  /**
   * ICONS and VALUES are the two values that CurrView and the Mode argument of drawSelection can
   * take.
   */
  public final int ICONS=0;
  public final int VALUES=1;
  private String ZakahPhrase="";

  AdvancedMenuListener MenuListener;
  int old=0;//[used to detect if user selected the same list element twice or not for taking action like IconSelected()]
  int newPos=-1;
  int Pos=0;
  int oldY=0;
	/**
	 * Size of one icon cell, taken from the icon selection image in createMenu.
	 */
	private int IconHight,IconWidth;
  private int screenHight,screenWidth;
  /**
   * Number of whole icon cells that fit between the header and the footer.
   */
  private int iconsPerPage;
  private int Istart=0,Vstart=0;// LineStart for list, iconsY is the first icon beginning Y location, valuesY like iconsY
  private int iconsY,valuesY;// ISelectedIndex & VSelectedIndex are for display selections, Ipointer & Vpointer FOR DETECT mouse or keys pressed
  /**
   * ISelectedIndex is an absolute index into Icons, and Ipointer is the row within the visible
   * page. The key handlers keep ISelectedIndex equal to Istart plus Ipointer. The V fields follow
   * the same rule for Values.
   */
  private int ISelectedIndex=0,VSelectedIndex=0,Ipointer=0,Vpointer=0;
 	/**
 	 * These layout values are filled in by calculate, except ValuesListH and ValuesListW.
 	 */
 	private int TXTBGX,TXTBGY,selectionHight,linesPerPage,ValuesListH=0,ValuesListW=0;
  /**
   * Lang 1 puts the icons on the left with left-aligned text. Any other value mirrors the layout
   * to the right.
   */
  int Lang=1;
  private int CurrView=ICONS;
  //Images
 	private Image img_header=null,img_footer=null;
 	private Image img_MainBG=null,img_textBG=null,img_iconSel=null,img_valueSel=null;
  private Image img_Zakah=null;
  private Image img_up=null,img_down=null;
  //Booleans
  private boolean SCROLLABLE=false;
  private boolean ShowIconDes=true;
  /**
   * Set when a drag scrolls a list, so the next press handler only clears it and does not select a
   * row.
   */
  private boolean disableReleaseEffect=false;
  public boolean ResultDisplayed=false;
 	//Vectors
 	private Vector Icons=new Vector();
 	private Vector Values=new Vector();
 	//Items names
 	private String[] IconsNames;
  int Haul;
  int SCRH;
	//Math procedures
  double Nisab;
  float RekazVal=0;

  boolean Port=true;//[portrate Mode]
  boolean land=false;//[Landscape Mode]
  /**
   * mode starts as Port (true). paint draws the menu only while mode is true.
   */
  boolean mode=Port;
  int TXTBGH;

protected void sizeChanged(int w,int h)
{
// A width of 640 or 800 switches to landscape. For example, w=640 makes mode false, and paint then
// shows only the "Not Supported Mode" box.
if (w==640||w==800)
mode=land;
else    mode=Port;
}
public void setNisab(double n)
{
    Nisab=n;
}
public void setHaul(int h)
{
        Haul=h;
}
  public void setTXTBG(Image img)
  {
    img_textBG=img;
  }

  /**Advanced Constrctor*/
  public MenuMainCanvas()
  {
   // selectionHight is still zero here because calculate has not run yet, so TXTBGH is 160 minus
   // twice the font height. With a 20-pixel font that gives 120.
   TXTBGH=160-(2*selectionHight+2*getTextFont().getHeight());// must be Calculated
   // Full-screen mode is set before the size is read, so the stored height and width cover the
   // full-screen area.
   setFullScreenMode(true);
   screenHight=getHeight();
   screenWidth=getWidth();
  		}

  public void setLanguage(int lang)
  {
    Lang=lang;
  }
  /**
  *If user want to set string only for all icons
  *@param str is string to display
  */
  public void setResultString(String str)
  {
   // Writes the same field as setZakahPhrase. paint shows it in place of the list when there are
   // no values.
   ZakahPhrase=str;
   }

  public void setZakahImage(Image Z)
  {
  img_Zakah=Z;
  }
  public void setZakahPhrase(String str)
  {
    ZakahPhrase=str;
    }
  public void setListener(AdvancedMenuListener listener)
  {
    MenuListener=listener;
    }
  public void appendIcon(Image img)
  {
    Icons.addElement(img);
    //appeand new icon <Image> here
    }
  public void freeIconsList()
  {
Icons.removeAllElements();
    }
  public void appendValue(String str)
  {
    Values.addElement(str);//appeand new Value to list here
    // calculate dereferences img_valueSel and img_header, so values can only be appended after
    // createMenu.
    calculate();
    }

  public void setItemsDes(String[] str)
  {
    IconsNames=null;
    IconsNames=str;
    //delete old one & Appeand IDS array
    }
  public void setFooter(Image img)
  {
    img_footer=img;
    }
  /**
   * Stores the images and derives the cell sizes from them. It must precede appendValue and the
   * first paint.
   */
  public void createMenu(Image BG,Image iSelection,Image vSelection,Image footer,Image header)//[technical not visual function call it first after appened icons]
  {
    img_MainBG=BG;
    img_iconSel=iSelection;
    img_valueSel=vSelection;
    img_footer=footer;
    img_header=header;
    IconHight=img_iconSel.getHeight();// the icon selection image gives the size of one icon cell
    IconWidth=img_iconSel.getWidth();
    // Example: screen height 320, footer 40, header 40 and cell height 60 give (320-80)/60 = 4
    // icons per page.
    iconsPerPage=((screenHight-(img_footer.getHeight()+img_header.getHeight()))/IconHight);
    calculate();//maybe we have values to list at beginning
    }


/**
 * Recomputes the text area position and the number of visible list rows. Example: TXTBGH 120 and
 * row height 30 give 4 lines. Six values make the list scrollable with 4 lines. Three values set
 * linesPerPage to 3, and zero values set it to 0.
 */
public void calculate()
{
    selectionHight=img_valueSel.getHeight();

      // The text area sits at the right edge, one value-selection width plus 10 pixels from it,
      // directly under the header.
      TXTBGX=screenWidth-(img_valueSel.getWidth()+10);
      TXTBGY=img_header.getHeight();


linesPerPage=TXTBGH/selectionHight;

     if (Values.size()>linesPerPage)
     {//we need to scroll in Vector Values(Items)
      SCROLLABLE=true;
      }
     else
     {
        SCROLLABLE=false;
        linesPerPage=Values.size();

        }
  }
/**
 * Ignores the Values list and sums over the Possess entries in
 * ZaktyMainScreen.My_Zakah[Possess.CROPS]. An entry counts only when its amount is strictly above
 * its crops nisab. Example: an amount of 1000 with Irr3 adds 75, and the same amount with Irr1
 * adds 50.
 */
private double CalculateCropsZakah()
{
  double CropsZakah=0;
       Vector v=ZaktyMainScreen.My_Zakah[Possess.CROPS];
                        for (int i=0;i<v.size();i++)
                        {
                            Possess p=(Possess)v.elementAt(i);
                                if (p.getAmount()>p.getCropsNisab())
                                {
                                    // The rate is picked by irrigation type: Irr1 5%, Irr2 10%,
                                    // Irr3 7.5%, and any other type 10%.
                                    if (p.getCropsIrrType()==Possess.CROPS_Irr1)
                                   {
                                       // 5 %
                                       CropsZakah+=p.getAmount()*5/100f;
                                    }
                                     else
                                    if (p.getCropsIrrType()==Possess.CROPS_Irr2)
                                   {
                                       // 10%
                                       CropsZakah+=(p.getAmount()*10/100f);
                                   }
                               else
                                    if (p.getCropsIrrType()==Possess.CROPS_Irr3)
                                    {
                                        //7.5 %
                                       CropsZakah+=(p.getAmount()*7.5/100);

                                    }
                               else
                                     {
                                       // Default 10 %
                                       CropsZakah+=p.getAmount()*10/100f;
                                    }


                                    }
                            p=null;
                        }
                return CropsZakah;
}

/**
 * Crops use their own calculation. Treasures take 20% of the total with no threshold. Every other
 * category takes 2.5% only when the total reaches 85 times Nisab. Example: with Nisab 50 the
 * threshold is 4250, so a total of 4000 gives 0 and 10000 gives 250.
 */
private double CalculateZakah()
{
double val=0;
 if (ISelectedIndex==Possess.CROPS)
  {
      val=CalculateCropsZakah();
      return val;
  }
 // Also records the total in Total_Values for the selected category.
 val=CalculateTotalVal();
 if (ISelectedIndex==Possess.TREASURES)
 {
    val=(val*20)/100;// treasures Zakah.
    return val;
 }
 if (val<(85*Nisab))
 val=0;
 else
 val=(val*2.5)/100;
 return val;
 }

  public void setScrollarrows(Image up,Image down)
  {
    img_up=up;
    img_down=down;
    }
/**
 * Each entry is trimmed and parsed. A leading "-" subtracts the rest and a leading "+" adds it.
 * Example: "+100", "-30" and " 50 " give 120. A non-numeric entry makes Double.parseDouble throw
 * out of paint.
 */
private double CalculateTotalVal()
{
double val=0;
String str="";
 for (int i=0;i<Values.size();i++)
 {
    str=""+Values.elementAt(i);str=str.trim();
    if (str.trim().startsWith("-"))
    {
       val=val-Double.parseDouble(str.substring(1).trim());
    }
    else
    if (str.trim().startsWith("+"))
    {
       val=val+Double.parseDouble(str.substring(1).trim());
    }
    else
    val=val+Double.parseDouble(str.trim());

     }
Total_Values[ISelectedIndex]=val;
     return val;
     }

  /**
   * Centres the arrow horizontally, one arrow height above the down arrow's bottom strip. Nothing
   * is drawn unless a footer image is set.
   */
  private void DrawUpArrow(Graphics g)
  {
	  	SCRH=getHeight();
    if (img_up!=null)
    if (img_footer!=null)
	  	g.drawImage(img_up,(screenWidth/2-img_up.getWidth()/2),(SCRH-(img_up.getHeight()*2)),Graphics.TOP|Graphics.LEFT);
	  }

  /**
   * Sits flush with the bottom edge, in the strip that isScrollDown tests.
   */
  private void DrawDownArrow(Graphics g)
  {
	  	SCRH=getHeight();
    if (img_down!=null)
	  	g.drawImage(img_down,(screenWidth/2-img_down.getWidth()/2),(SCRH-img_down.getHeight()),Graphics.TOP|Graphics.LEFT);
	  }
 /**
  * The first move only records oldY. A later move more than 15 pixels up shows the next icon, and
  * one more than 15 pixels down shows the previous icon. Either one resets oldY and suppresses the
  * next press action. This runs only inside the icon column while no overlay is shown.
  */
 private void IconsPDragged(int x,int y)
  {
  if (this.hasPointerMotionEvents()&&isIPSelected(x,y)&& !GSubMenu.isShown()&&!settingScreen.isShown())
  {
     if (oldY==0)
     {
        oldY=y;
        return;
     }
     if (y<(oldY-15))
        {
               oldY=0;
               disableReleaseEffect=true;
                 // Istart advances only while a full page remains. Example: with 10 icons and 4
                 // per page, Istart stops at 6.
                 if ((Istart+iconsPerPage+1)<=Icons.size())
                 {//down
                   Istart++;//overides first icon
                   if ((ISelectedIndex+1)<Icons.size())
                   ISelectedIndex++;
                   repaint();
                 }
             return;
        }
     if (y>(oldY+15))
        {
          oldY=0;
           disableReleaseEffect=true;
              if (Istart>0)
              {
                 Istart--;//overides first icon
                 if (ISelectedIndex>0)
              	 ISelectedIndex--;
                 repaint();
              }
        }
     // Small moves reach the listener, and so does a downward scroll, because only the upward
     // branch returns early.
     MenuListener.AMPointerDragged(x,y);
    }
    }
/**
 * Called from pointerPressed, not pointerReleased. The tapped row is (y minus header height)
 * divided by the cell height. Example: header 40, cell 60 and y=170 give row 2, so ISelectedIndex
 * becomes Istart+2. A second tap on the same icon fires.
 */
private void IconsPRelease(int x,int y)//not Scroolable for Icon list
  {
        CurrView=ICONS;
        oldY=0;
     if (disableReleaseEffect)
     {
       disableReleaseEffect=false;return;
        }
        if (isIPSelected(x,y)&&!GSubMenu.isShown()&&!settingScreen.isShown())
         {
	  	 		if (ISelectedIndex<0||ISelectedIndex>=Icons.size()) return;// add list element
               // disableReleaseEffect is always false here, because the check above already
               // returned.
               if (!disableReleaseEffect)
	  	 		{
        	        			old=ISelectedIndex;
        	      	  	Ipointer=((y-img_header.getHeight())/img_iconSel.getHeight());
	                        ISelectedIndex=Istart+Ipointer;
		              	repaint();
        	               if (old==ISelectedIndex )
       	     	               {keyPressed(getKeyCode(Canvas.FIRE));return;}// Change in keyPressed Function Too !!!
                    	}
	  		}
	  	else if (!isIPSelected(x,y)&&!GSubMenu.isShown()&&!settingScreen.isShown())
        {//[In case user release up or down arrow]
	  	// Taps outside the icon column only matter on the arrow strips, where they become DOWN or
	  	// UP keys.
	  	if (ISelectedIndex<0||ISelectedIndex>=Icons.size()||Istart>Icons.size()) return;
	  	if (isScrollDown(x,y))
           keyPressed(getKeyCode(Canvas.DOWN));
        else
        if (isScrollUp(x,y))
           keyPressed(getKeyCode(Canvas.UP));
	  	}
	  MenuListener.AMPointerRealesed(x,y);
	  }
  /**
   * Works the same way as IconsPDragged on Values and Vstart. Here the listener gets the drag only
   * when the move stays within 15 pixels.
   */
  private void ValuesPDragged(int x,int y)
  {
      if (this.hasPointerMotionEvents()&&isVPSelected(x,y)&&!GSubMenu.isShown()&&!settingScreen.isShown())
     {
     if (oldY==0)
     {
        oldY=y;
        return;
     }
        if (y<(oldY-15))
        {
               oldY=0;
               disableReleaseEffect=true;
                 // Example: 6 values with 4 lines lets Vstart reach 2.
                 if ((Vstart+linesPerPage+1)<=Values.size())
                 {//down
                   Vstart++;//overides first icon
                   if ((VSelectedIndex+1)<Values.size())
                   VSelectedIndex++;
                   repaint();
                 }
             return;
        }
        if (y>(oldY+15))
     		{
     		 oldY=0;
     		 disableReleaseEffect=true;
       		 		if (Vstart>0)
	       {
	       		Vstart--;//overides first icon
	       		if (VSelectedIndex>0)
              	 	VSelectedIndex--;
	       		repaint();
        	}
     		}
     else
    MenuListener.AMPointerDragged(x,y);
    }
    }
  /**
   * The tapped row is (y minus header height) divided by the value row height, offset by Vstart. A
   * second tap on the same row sends FIRE through keyPressed.
   */
  private void ValuesPRelease(int x,int y)//[Scroolable for Values list]
  {
	CurrView=VALUES;
  oldY=0;
    if (disableReleaseEffect)
     {
       disableReleaseEffect=false;return;
        }
   if (isVPSelected(x,y)&&!GSubMenu.isShown()&&!settingScreen.isShown())
    {
	  	if (VSelectedIndex<0||VSelectedIndex>=Values.size()) return;// add list element
            if (!disableReleaseEffect)
	  	    {
                	old=VSelectedIndex;
                  	Vpointer=((y-img_header.getHeight())/img_valueSel.getHeight());
	  				VSelectedIndex=Vstart+Vpointer;
	  				repaint();
               if (old==VSelectedIndex)
               keyPressed(getKeyCode(Canvas.FIRE));// Change in keyPressed Function Too !!!
          	        }
        }
        else
    if (!isVPSelected(x,y)&&!GSubMenu.isShown()&&!settingScreen.isShown())
	  	{
	  	if (VSelectedIndex<0||VSelectedIndex>=Values.size()||Vstart>Values.size()) return;
	  	// Outside the rows, only the arrow strips respond. They are turned into DOWN or UP keys.
	  	if (isScrollDown(x,y))//outside Scr.Dim
        keyPressed(getKeyCode(Canvas.DOWN));
        else
        if (isScrollUp(x,y))
           keyPressed(getKeyCode(Canvas.UP));
 		}
	  	}
/**
 * Hit test for the middle third of the width, measured from the footer width, in the bottom strip
 * as tall as the down arrow.
 */
private boolean isScrollDown(int x,int y)
   {
   if ((x>=img_footer.getWidth()/3)&&(x<(getWidth()-img_footer.getWidth()/3))&&(y>=getHeight()-img_down.getHeight())) return true;
   else return false;
   }
  private boolean isScrollUp(int x,int y)
   {
   // Hit test for the same middle third, inside the footer but above the bottom strip that is as
   // tall as the up arrow.
   if ((x>=img_footer.getWidth()/3)&&(x<(getWidth()-img_footer.getWidth()/3))&&(y>=getHeight()-img_footer.getHeight())&&(y<(getHeight()-img_up.getHeight()))) return true;
   else return false;
   }
  private boolean isValidGameAction(int key)
   {
   // getGameAction returns 0 for keys with no game action. keyPressed sends those keys to
   // SoftKeyPressed.
   int keycode=getGameAction(key);
   if (keycode==0) return false;
   else return true;
   }
   public void removeAllValues()
   {
Values.removeAllElements();
repaint();
    }
   private boolean isPLeftkey(int x,int y)
   {
   // A tap in the left third of the footer is sent to keyPressed as key code -6. isPRightkey does
   // the same for the right third with -7.
   if ((x<=img_footer.getWidth()/3)&&(y>getHeight()-img_footer.getHeight())) return true;
   else return false;
   }
  private boolean isPRightkey(int x,int y)
   {
   if ((x>=getWidth()-img_footer.getWidth()/3)&&(y>getHeight()-img_footer.getHeight())) return true;
   else return false;
   }

  /**
   * Checks targets in a fixed order: left soft area, right soft area, down arrow, up arrow, then
   * the panes. Pane taps are handled on press, through the handlers named "Release". While an
   * overlay is shown, the press goes to the listener.
   */
  protected void pointerPressed(int x,int y)
  {
   if (isPLeftkey(x,y))
    {
     keyPressed(-6);return;
     }
   else
   if (isPRightkey(x,y))
    {
      keyPressed(-7);return;
      }
   else
   if (isScrollDown(x,y))
        keyPressed(getKeyCode(Canvas.DOWN));
        else
        if (isScrollUp(x,y))
           keyPressed(getKeyCode(Canvas.UP));
   else
   if (!GSubMenu.isShown()&&!settingScreen.isShown())
   {
      // For Lang 1, a tap more than IconWidth+10 pixels from the left edge and above the footer
      // goes to the values pane. The mirrored layout tests from the right edge instead. Anything
      // else goes to the icon handler.
      if (Lang==1)
   {
   if (x>IconWidth+10&&y<getHeight()-img_footer.getHeight())
   ValuesPRelease(x,y);
   else
   IconsPRelease(x,y);
   }
   else
   {
     if (x<getWidth()-(IconWidth+10)&&y<getHeight()-img_footer.getHeight())
   ValuesPRelease(x,y);
   else
   IconsPRelease(x,y);
   }
     repaint();
   }
   else
   {
     MenuListener.AMPointerPressed(x,y);
      repaint();
   }

	  }
	  protected void pointerReleased(int x,int y)
	  {

      // Releases matter only while an overlay is shown. Pane taps are handled on press instead.
      if (GSubMenu.isShown()||settingScreen.isShown())
    {
   	  MenuListener.AMPointerRealesed(x,y);
   	  repaint();
   }
	  }

  /**
   * Keys with no game action go to the listener as soft keys. The settings overlay is checked
   * before the submenu. LEFT and RIGHT switch panes according to the layout direction. Switching
   * to values requires at least one value and resets that cursor. Other keys move the selection in
   * the current pane.
   */
  protected void keyPressed(int key)
  {
    		if (!isValidGameAction(key))
                {
      MenuListener.SoftKeyPressed(key);return;

      }
      key=getGameAction(key);
      if (settingScreen.isShown())
      MenuListener.langKeyPressed(key);
      else
      if (GSubMenu.isShown())
       MenuListener.SubMenuKeyPressed(key);
       else
       {
       if (key==Canvas.LEFT)// Control Scroll right left
       {
	       if (Lang==1)
	       {
		       CurrView=ICONS;
	       }
           else
           if (Values.size()!=0)
           { CurrView=VALUES;
           resetVList();}
       }
       else
       if (key==Canvas.RIGHT)
       {
               if (Lang==1)
               {
                      if (Values.size()!=0)
                      {CurrView=VALUES; resetVList();}
               }
              else
              CurrView=ICONS;
       }
      else
      if (CurrView==ICONS)
      leftScreenKeyPressed(key);
      else
      if (CurrView==VALUES)
      rightScreenKeyPressed(key);
      }
        repaint();
   }

   public void resetIList()
   {
   // This also clears Vstart but leaves Vpointer as it is.
   Ipointer=0;ISelectedIndex=0;Istart=0;Vstart=0;
    }
   public void resetVList()// Must reload or get list'No element
   {
   Vpointer=0;VSelectedIndex=0;Vstart=0;
    }

 /**
  * UP on the top row scrolls the page back, and UP on a lower row moves the cursor. DOWN is
  * bounded by AdvancedMenuListener.IconsNo, not by Icons.size(). Every key, including FIRE, is
  * passed to the listener afterwards.
  */
 private void leftScreenKeyPressed(int key)
 {
    if (key==Canvas.UP)
    {
      if ((Ipointer==0)&&(ISelectedIndex>0))
      {ISelectedIndex--;Istart--;}
      else if (Ipointer>0)
      {ISelectedIndex--;Ipointer--;}

     }
    else
    if (key==Canvas.DOWN)
    {
    // Example: with 4 icons per page and IconsNo 10, DOWN on row 3 at index 3 moves to index 4
    // with Istart 1. The cursor stays on row 3.
    if (Ipointer==iconsPerPage-1&&ISelectedIndex<AdvancedMenuListener.IconsNo-1)// 10 menu items
       { ISelectedIndex++;Istart++;
        MenuListener.IconsKeyPressed(key);return;
       }
       if (Ipointer<iconsPerPage-1)
       {ISelectedIndex++;Ipointer++;}
      }
    MenuListener.IconsKeyPressed(key);

  }
 /**
  * Scrolls the page only when SCROLLABLE is true. Otherwise the cursor moves within linesPerPage
  * rows. Only FIRE reaches the listener. Index 0 is the newest value, because drawListItems lists
  * the values in reverse.
  */
 public void rightScreenKeyPressed(int key)
 {
     if (key==Canvas.UP)
    {
      if ((SCROLLABLE&&Vpointer==0)&&(VSelectedIndex>0))
      {VSelectedIndex--;Vstart--;}
      else if (Vpointer>0)
      {VSelectedIndex--;Vpointer--;}
      }
    else
    if (key==Canvas.DOWN)
    {
          if (SCROLLABLE&&(Vpointer==linesPerPage-1)&&(VSelectedIndex<(Values.size()-1)))
          {VSelectedIndex++;Vstart++;}
          else if (Vpointer<linesPerPage-1)
          {VSelectedIndex++;Vpointer++;}
        }
     else
     if (key==Canvas.FIRE)
     MenuListener.ValuesKeyPressed(key);
    }

  public int getCurrentView()
  {
    return CurrView;
  }
  public int getIselectedIndex()
  {
    return ISelectedIndex;
  }
 public int getVselectedIndex()
  {
    return VSelectedIndex;
  }
public void setVselectedIndex(int index)
{

 	VSelectedIndex=index;
}
public void setIselectedIndex(int index)
{

 	ISelectedIndex=index;

}
 private void CleanBG(Graphics g)
{
// Fills the whole screen with a fixed colour, then restores the caller's colour so later drawing
// is unaffected.
int color=g.getColor();
g.setColor(139,189,207);
    g.fillRect(0,0,screenWidth,screenHight);
    g.setColor(color);
    }


  /**
   * The size is reread on every frame. Drawing goes background, icons, text area and footer, then
   * list or phrase, arrows and selection. The listener's AMPaint comes last so its overlay appears
   * on top.
   */
  protected void paint(Graphics g)
  {
  if (mode)
  {

  screenHight=getHeight();
  screenWidth=getWidth();


  CleanBG(g);
  	  drawBG(g);
	  if (Icons.size()==0)
      {
        g.setFont(getPhraseFont());
        g.drawString("No icons",4,(screenHight/2),Graphics.TOP|Graphics.LEFT);
        }
     else
     drawIcons(g);

	drawTextBG(g);
	  if (Values.size()==0)
      {
      int txth=img_textBG.getHeight();
      // With no values, the view is forced back to the icon pane so keys cannot act on an empty
      // list.
      CurrView=ICONS;

      g.setFont(getPhraseFont());
      if (Lang==1)
      {
      g.drawString(ZakahPhrase,(TXTBGX+30),TXTBGY+txth/2,Graphics.TOP|Graphics.LEFT);//phrase string
      }
      else
      {
      	g.drawString(ZakahPhrase,getWidth()-(25+IconWidth),TXTBGY+txth/2,Graphics.TOP|Graphics.RIGHT);//phrase string
      }
        }
     else
     drawListItems(g);

     if (CurrView==ICONS)
     {
     		// Arrows follow the absolute index: the first item shows only the down arrow, the last
     		// shows only the up arrow, and any other shows both.
     		if (ISelectedIndex<=0)
       DrawDownArrow(g);
       else if(ISelectedIndex==AdvancedMenuListener.IconsNo-1)
       DrawUpArrow(g);
        else
     {
       DrawDownArrow(g);
     DrawUpArrow(g);
     }
     drawSelection(g,ICONS);
   }
     else
      if (CurrView==VALUES&&Values.size()>0)
      {
          if (VSelectedIndex<=0)
        DrawDownArrow(g);
          else if(VSelectedIndex==Values.size()-1)
        DrawUpArrow(g);
         else
       {
       DrawDownArrow(g);
     DrawUpArrow(g);
     }
     drawSelection(g,VALUES);
     }
   MenuListener.AMPaint(g,screenWidth,screenHight);
  }
  else
  {
  drawNotSupported(g);
  }
  }


  private void drawNotSupported(Graphics g)
  {
  g.setColor(0,0,0);
  g.fillRect(getWidth()/4,getHeight()/4,getWidth()/2,getHeight()/2);
  g.setColor(255,255,255);
  g.drawString("Not Supported Mode",getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.BASELINE);
  }
  private void drawBG(Graphics g)
  {
if (img_MainBG!=null)
  g.drawImage(img_MainBG,0,0,Graphics.TOP|Graphics.LEFT);
  if (img_header!=null)
  g.drawImage(img_header,0,0,Graphics.TOP|Graphics.LEFT);
  }
  /**
   * The outer null check covers only the text background. The footer is always drawn, so
   * createMenu must have set it.
   */
  private void drawTextBG(Graphics g)
  	{
  	  		if (img_textBG!=null)
	if (Lang==1)
  	g.drawImage(img_textBG,TXTBGX,TXTBGY,Graphics.TOP|Graphics.LEFT);
  	else
  	g.drawImage(img_textBG,0,TXTBGY,Graphics.TOP|Graphics.LEFT);
  	  	SCRH=getHeight();
	g.drawImage(img_footer,0,SCRH-img_footer.getHeight(),Graphics.TOP|Graphics.LEFT);
}
 private void drawIcons(Graphics g)
  {
  // Icons are centred vertically in their cells using the first icon's height. For Lang 1 they are
  // centred horizontally using its width.
  iconsY=img_header.getHeight()+((IconHight-((Image)Icons.firstElement()).getHeight())/2);
      for(int i=Istart;i<Istart+iconsPerPage&&i<Icons.size();i++)
      {
        if (Lang==1)
        g.drawImage((Image)Icons.elementAt(i),((IconWidth-((Image)Icons.firstElement()).getWidth())/2),iconsY,Graphics.TOP|Graphics.LEFT);
        else
        g.drawImage((Image)Icons.elementAt(i),screenWidth-4,iconsY,Graphics.TOP|Graphics.RIGHT);
        iconsY+=IconHight;
        }
        }



  /**
   * Shows the values newest first, because row i shows element size-1-i. Example: with 5 values
   * and Vstart 0, the rows show indices 4, 3, 2, 1, 0. Each string is cut from the end until it
   * fits the space left of the icon column.
   */
  private void drawListItems(Graphics g)
  {
    g.setFont(getListItemsFont());
  valuesY=TXTBGY+2;int stop;
  stop=Values.size();
  if (SCROLLABLE)stop=linesPerPage;
  for(int i=Vstart;i<(Vstart+stop);i++)
  {
    String valueCon=""+Values.elementAt(Values.size()-(1+i));
    while (getTextFont().stringWidth(valueCon)>(getWidth()-(IconWidth+TXTBGX+8)))
    valueCon=valueCon.substring(0,valueCon.length()-1);

    if (Lang==1)
    g.drawString(valueCon,TXTBGX+4,valuesY+(selectionHight/4),Graphics.TOP|Graphics.LEFT);
    else
    g.drawString(valueCon,getWidth()-(TXTBGX+8),valuesY+(selectionHight/4),Graphics.TOP|Graphics.RIGHT);
    valuesY+=selectionHight;
  }
  // The total block starts at a fixed offset derived from TXTBGH, whatever the number of list
  // rows.
  valuesY=TXTBGH+selectionHight-10;
  g.setFont(getTextFont());
  String Total_Val="";  int txtFldW=img_valueSel.getWidth()-20;
  // The cattle category shows no total or zakah fields.
  if (ISelectedIndex!=Possess.CATTLE)
  {
      // Lang 0 draws right-aligned labels with the fields right-justified. Any other Lang draws
      // the English labels left-aligned.
      if (Lang==0)
        {
         	Total_Val="القيمة المجمعه:";
            g.drawString(Total_Val,getWidth()-(TXTBGX+6),valuesY,Graphics.TOP|Graphics.RIGHT);
            valuesY+=getTextFont().getHeight();
            // Each field is outlined, then filled white, then the colour is set back to black for
            // the text.
            g.drawRect(getWidth()-(TXTBGX+10+txtFldW),valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(255,255,255);
            g.fillRect(getWidth()-(TXTBGX+10+txtFldW),valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(0,0,0);
            double v=CalculateTotalVal();
            String resTV=""+v;
            // The number is shortened character by character until it fits the field, then
            // right-aligned against the field edge.
            while (getTextFont().stringWidth(resTV)>txtFldW)
            resTV=resTV.substring(0,resTV.length()-1);g.drawString(resTV,getWidth()-(TXTBGX+10+getTextFont().stringWidth(resTV)),valuesY,Graphics.TOP|Graphics.LEFT);
            valuesY+=(selectionHight-5);
            g.drawString("قيمة الزكاة:",getWidth()-(TXTBGX+6),valuesY,Graphics.TOP|Graphics.RIGHT);
            valuesY+=getTextFont().getHeight();
            g.drawRect(getWidth()-(TXTBGX+10+txtFldW),valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(255,255,255);
            g.fillRect(getWidth()-(TXTBGX+10+txtFldW),valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(0,0,0);
            // The zakah is recomputed on every frame from the current values and selected
            // category.
            double vv=CalculateZakah();
            String resZV=""+vv;
            while (getTextFont().stringWidth(resZV)>txtFldW)
            resZV=resZV.substring(0,resZV.length()-1);g.drawString(resZV,getWidth()-(TXTBGX+10+getTextFont().stringWidth(resZV)),valuesY,Graphics.TOP|Graphics.LEFT);
        }
        else
        {
            Total_Val="Total Value:";
            g.drawString(Total_Val,TXTBGX+6,valuesY,Graphics.TOP|Graphics.LEFT);
            valuesY+=getTextFont().getHeight();
            g.drawRect(TXTBGX+10,valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(255,255,255);
            g.fillRect(TXTBGX+10,valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(0,0,0);
            // This call also updates Total_Values for the selected category.
            String resTV=""+CalculateTotalVal();
            while (getTextFont().stringWidth(resTV)>txtFldW)
            resTV=resTV.substring(0,resTV.length()-1);
            g.drawString(resTV,TXTBGX+15,valuesY,Graphics.TOP|Graphics.LEFT);
            valuesY+=(selectionHight-5);
            g.drawString("Zakah value:",TXTBGX+6,valuesY,Graphics.TOP|Graphics.LEFT);
            valuesY+=getTextFont().getHeight();
            g.drawRect(TXTBGX+10,valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(255,255,255);
            g.fillRect(TXTBGX+10,valuesY,txtFldW,img_valueSel.getHeight()-5);
            g.setColor(0,0,0);
            String resZV=""+CalculateZakah();
            while (getTextFont().stringWidth(resZV)>txtFldW)
            resZV=resZV.substring(0,resZV.length()-1);
            g.drawString(resZV,TXTBGX+15,valuesY,Graphics.TOP|Graphics.LEFT);
        }
  }
}

  private Font getListItemsFont()
  {
    // Large bold system font, used for the list rows.
    return Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
  }
  private Font getTextFont()
  {


    return Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
  }
  private Font getPhraseFont()
  {
    return Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
  }


  /**
   * The highlight is placed by the page-relative Ipointer or Vpointer, not by the absolute index.
   */
  private void drawSelection(Graphics g,int Mode)
  {

  if (Mode==ICONS)
  {
 	 			int selectionY=img_header.getHeight()+(IconHight*Ipointer);
	  	      if (Lang==1) g.drawImage(img_iconSel,0,selectionY,Graphics.TOP|Graphics.LEFT);
        else
        g.drawImage(img_iconSel,screenWidth-4,selectionY,Graphics.TOP|Graphics.RIGHT);
	  }
	  else
	  {
 	  			// Rows start at TXTBGY+2, the same origin drawListItems uses, so the highlight
 	  			// lines up with the text.
 	  			int selectionY=TXTBGY+2+(selectionHight*Vpointer);
	  			if (Lang==1)
            g.drawImage(img_valueSel,TXTBGX+4,selectionY,Graphics.TOP|Graphics.LEFT);
        else
        g.drawImage(img_valueSel,getWidth()-(TXTBGX+4),selectionY,Graphics.TOP|Graphics.RIGHT);
	  	}
	  }



     protected void pointerDragged(int x,int y)
     {
     	// CurrView decides which pane handles the drag. The hit tests also update CurrView as a
     	// side effect.
     	if (CurrView==ICONS)
     	IconsPDragged(x,y);
     	else ValuesPDragged(x,y);
      repaint();
  		}
/**
 * Checks whether the point lies in the icon column, below the header and within iconsPerPage
 * cells. The column is IconWidth+5 wide and sits on the left or right edge depending on Lang. A
 * hit also sets CurrView to ICONS.
 */
private boolean isIPSelected(int x,int y)
{
boolean flag=false;
if (Lang==1)
{
flag=y>img_header.getHeight()&&y<(img_header.getHeight()+(iconsPerPage*img_iconSel.getHeight()))&&x>0&&x<(IconWidth+5);
 if (flag)

 	CurrView=ICONS;
   }
      else
    {flag=y>img_header.getHeight()&&y<(img_header.getHeight()+(iconsPerPage*img_iconSel.getHeight()))&&x>(getWidth()-(IconWidth+5));
        if (flag)

    CurrView=ICONS;
    }
return flag;
}
/**
 * Checks whether the point lies in the rows from 10 pixels below the header to linesPerPage rows
 * down, beside the icon column. With no values linesPerPage is 0, so nothing matches. A hit sets
 * CurrView to VALUES.
 */
private boolean isVPSelected(int x,int y)
{
boolean flag=false;
   if (Lang==1)
   {
flag=y>img_header.getHeight()+10&&y<(img_header.getHeight()+(linesPerPage*img_valueSel.getHeight()))&&x>(IconWidth+20);
 if (flag)
 CurrView=VALUES;
   }
      else
    {flag=y>img_header.getHeight()+10&&y<(img_header.getHeight()+(linesPerPage*img_valueSel.getHeight()))&&x<(getWidth()-(IconWidth+10));
 		if (flag)
	CurrView=VALUES;
 }
return flag;
}


}
