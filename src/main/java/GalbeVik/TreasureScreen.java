/*
 * Runs a single-field form for a treasure value. Confirming either adds a Possess holding that
 * value to ZaktyMainScreen.My_Zakah[ID] or replaces the selected entry in the main screen's list,
 * depending on Mode. Digits and editing keys all go to the one field; the soft keys save or return
 * to the parent ZaktyMainScreen, which also shows the alerts. setFormID must be called before a
 * new entry is saved.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TreasureScreen extends Screen 
{

    MyTextField txtFld_value;
    ZaktyMainScreen Z=null;
    int screenWIDTH;
    int screenHIGHT;
    ZakatyMidlet MID=null;
    int selected_Item=0;
    Image img_sel=null;    
    int lang;
    int ID;    
    /**
     * With a single item, UP and DOWN leave selected_Item at 0.
     */
    int ItemsNo=1;
    int LinesNo=2;
    int Mode;
    Vector val;
    int selHeight;
    
    Font f=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    Displayable parent=null;
        
    /**
     * Unlike the silver form, the mode comes before the selection image; the back screen must be a
     * ZaktyMainScreen and sel must be non-null.
     */
    public TreasureScreen(ZakatyMidlet mid,Displayable backscreen,int language,int M ,Image sel)
    {
        MID=mid;
        lang=language;
        parent=backscreen;
        Z=(ZaktyMainScreen)parent;
        val=Z.getValues();
        
        Mode=M;// New or Edit
        img_sel=sel;
        selHeight=img_sel.getHeight();    
        createItems();
    }

    public void setFormID(int id)
    {
        ID=id;
    }
        
    /**
     * lang 1 gives the English label, any other value the Arabic one.
     */
    private void createItems()
    {
        txtFld_value=new MyTextField(0,//ID
                lang);//لغة
        if(lang==1)
            txtFld_value.setTxtFeildLabel("Extracted treasure value:");
        else
            txtFld_value.setTxtFeildLabel("قيمة الركاز المستخرج:");
        
         // Mode 1: editing, so fill in the selected entry's value
         if(Mode == 1)
            txtFld_value.setTxtFeildContent(""+((Possess)val.elementAt(val.size() - 1-Z.getSelectedVIndex())).getValue());    
            
        txtFld_value.setFont(f);
        txtFld_value.setSelectionSize(selHeight,img_sel.getWidth());
        txtFld_value.setScreenSize(WIDTH,HIGHT);
    }
    
    public void setBackScreen(Displayable backscreen)
    {
        parent=backscreen;
    }
    
        /**
         * -6 saves and -7 goes back; with only one field, no focus check is made before editing
         * keys are forwarded.
         */
        protected void keyPressed(int keyCode)
    {
        if (keyCode == -6)
        {
            AddNewPossess();
        }
        
        
        else if (keyCode ==-7)
        {
            //Back.
            Z.renderingMainScreen();
            
        } 
        //numeric and editing keys.
        else if ( ((keyCode>=48) && (keyCode <=57))||(keyCode==35)||(keyCode==42)||(keyCode == -8) ||(keyCode == 8))
        {
               txtFld_value.keyPressed(keyCode);
               
        }
        else if(keyCode== Canvas.UP)
        {
            if(selected_Item>0)
            {
                selected_Item--;
            }
        }
        else if(keyCode== Canvas.DOWN)
        {
            if(selected_Item<ItemsNo-1)
            {
                selected_Item++;
            }
        }
    }    
    
    // Handle the Pointer action here
    protected void pointerPressed(int x, int y) 
    {

    }

    protected void pointerReleased(int x, int y)
    {
    }

    protected void pointerDragged(int x, int y) 
    {

    }
     
    protected void paint(Graphics g,int w,int h)
    {
        setWIDTH(w);
        setHIGHT(h);
            Items_StartY = selHeight + 10 ;
            txtFld_value.paint(g,Items_StartX,Items_StartY);
                
        drawSelection(g);
        
    }

    private void drawSelection(Graphics g)
    {
        // The highlight stays at the single row, 2*selHeight+10 from the top.
        int selY = (selHeight+10) + selHeight ;
        g.drawImage(img_sel, 0,
                    selY ,
                    Graphics.TOP|Graphics.LEFT);
    }
    /**
     * Only the drawn image changes; selHeight and the field's selection size keep the values of
     * the image given at construction.
     */
    public void setSel(Image sel)
    {
        img_sel=sel;
    }
    
    public void setContent(String content)
    {
        txtFld_value.setTxtFeildContent(content);
        
    }

    /**
     * An empty field leaves value 0 and raises the alert, as a typed zero does. In edit mode with
     * 3 entries and selected index 0, the element at 3-1-0 = 2 is replaced and its type is kept.
     */
    private void AddNewPossess()
    {
        
        double value=0;
        if(!txtFld_value.getContent().equals(""))
            value =Double.parseDouble(txtFld_value.getContent());
        if(value==0)
        {
            Z.setBackscreen();
            Z.txtType=ZaktyMainScreen.INFO_ALERT;
            if(lang==1)
                Z.renderingTextForm("Please enter the required data");
            else
                Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
        }
        else
        {        
            // Mode 0: new entry, otherwise editing the selected entry
            if(Mode == 0)
            {
                if(val.size()>=10)
                {
                    Z.setBackscreen();
                    Z.txtType=ZaktyMainScreen.INFO_ALERT;
                    if(lang==1)
                        Z.renderingTextForm("You can't add more than 10 entry.. please delete the unrequired entries");
                    else
                        Z.renderingTextForm("من فضلك ادخل القيمه");
                    // Returning skips renderingMainScreen so the alert stays visible.
                    return;
                    
                }
                else
                { //Now Adding New Possess.
                    // The entry stores only the value; no amount or unit price is set, unlike the
                    // silver form.
                    ZaktyMainScreen.My_Zakah[ID].addElement(new Possess(ID,value,"")); 
                }
                
            }
            else
            {
                val.setElementAt(new Possess(((Possess)val.elementAt(val.size() - 1-Z.getSelectedVIndex())).getType(),value,"") ,(val.size() - 1-Z.getSelectedVIndex()));
                // Writes the edited list back to the main screen.
                Z.setValues(val);
            }    
            Z.renderingMainScreen();
         }   
       }
   
       
    protected void setCheckBoxImages(Image Csel, Image CUnSel)
    {
        //Check box images not used here
        
    }
    protected void setRadioImages(Image rsel, Image rUnSel)
    {
        //Radio Images not used here
        
    }

   }
