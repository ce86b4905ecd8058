/*
 * Shows a form for entering a count of sheep or camels, works out the zakah due on that herd as a
 * combined English/Arabic text, and stores it as a Possess entry in the main screen's list. The
 * constructor takes that list from the main screen and, in edit mode (Mode 1), preloads the chosen
 * entry. A selection bar moves over rows 1, 3 and 4, because row 2 holds the radio label.
 * Selection is kept twice, as the bar row selPointer and as the control index selected_Item, and
 * each key or tap handler keeps the two in step. The left soft key saves through AddNewPossess;
 * the right one returns to the main screen.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CattleScreen extends Screen {
    
    MyTextField txtFld_value;
    MyRadioButtons Type;
    /**
     * Result text built by getResult and copied into every saved Possess, with the English and
     * Arabic parts joined by a slash.
     */
    String CattleZakah = null;
    
    /**
     * Bar row counted in selHeight steps below the header: 1 is the text field, 3 and 4 are the
     * two radio options.
     */
    int selPointer =1;
    ZaktyMainScreen Z=null;
    int screenWIDTH;
    int screenHIGHT;
    ZakatyMidlet MID= null;
    
    /**
     * Focused control: 0 for the text field, 1 and 2 for the radio options, so row 1 maps to 0,
     * row 3 to 1 and row 4 to 2.
     */
    int selected_Item =0;
    Image img_sel = null;
    
    int selHeight =0;
    
    Image img_RSel =null;
    Image img_RUnSel =null;
     int lang ;
    
    Vector val;
    int ID;
    /**
     * DOWN stops at row LinesNo-1, so the bar never goes below row 4.
     */
    int LinesNo= 5;
    Font f = Font.getFont(0,0,Font.SIZE_SMALL);
    Displayable parent = null;
     int Mode ;
    
    
    /**
     * backscreen must be the ZaktyMainScreen because it is cast and its list is read here; sel
     * must be non-null since createItems needs its height and width.
     */
    public CattleScreen(ZakatyMidlet mid, Displayable backscreen, int language, Image sel,int Mode)
    {
        MID = mid;
        lang =language;
	parent=(Displayable)backscreen;
	Z=(ZaktyMainScreen)parent;
        val= Z.getValues();
        this.Mode = Mode;
        img_sel = sel;
        selHeight = img_sel.getHeight();
        createItems();
    }
    
    private void createItems(){
        txtFld_value     = new MyTextField(0,lang); 
        if (lang == 1)
            txtFld_value.setTxtFeildLabel("number of cattle:");
        else
            txtFld_value.setTxtFeildLabel("عدد الأنعام:");
        txtFld_value.setFont(f);
        txtFld_value.setScreenSize(WIDTH, HIGHT);
        txtFld_value.setSelectionSize(selHeight, img_sel.getWidth());
        
        String[] types = new String[2];
        Type = new MyRadioButtons(types,lang, 1);
        if (lang ==1)
        {
            types[0] = "Sheep";
            types[1] = "Camels";
            Type.setLabel("Type of Cattle:");
        }
        else
        {
            types[0] = "الأغنام";
            types[1] = "الإبل";
            Type.setLabel("نوع الانعام:");
        }
        // The radio images are still null at this point; setRadioImages passes the real ones on
        // later.
        Type.setimages(img_RSel, img_RUnSel);
        Type.setSel(selHeight);
        
        // edit mode: load the selected entry into the fields
        if (Mode == 1)
        {
            // Entries are indexed from the end of the list: with 3 entries, selected index 0 reads
            // element 2.
            Possess P= (Possess)val.elementAt(val.size()-1-Z.getSelectedVIndex());
            txtFld_value.setTxtFeildContent(""+(int)P.getValue());
           Type.setSelected(P.getCattleType());
           
        }
        
        
    }
    public void setRadioImages(Image radioSel, Image radioUnSel){
        img_RSel =radioSel;
        img_RUnSel=radioUnSel;
        Type.setimages(img_RSel, img_RUnSel);
    }
    public void setFormID(int id){
        ID=id;
    }
    public void setBackScreen(Displayable backscreen){
        parent=backscreen;
    }
    public void setNisab(double nisab){
        txtFld_value.setTxtFeildContent(""+nisab);
    }
    
    
    protected void pointerPressed(int x, int y) {
        
    }
    int old_pointer = selPointer;
    /**
     * Taps are turned into UP, DOWN or FIRE so that the row-2 skip in keyPressed also applies to
     * touch input.
     */
    protected void pointerReleased(int x, int y) {
        if (y > selHeight && y< (LinesNo +1)*selHeight +20 ){
            old_pointer = selPointer;
            // With selHeight 20 and a tap at y 90, pos is (90-30)/20 = 3.
            int pos =  ((y - (selHeight+10))/selHeight);
            selPointer =  pos;
            // Stepping back one row and then sending DOWN lets keyPressed land the bar on pos, or
            // on 3 when pos is 2.
            if (selPointer > old_pointer){
                selPointer = pos-1;
                keyPressed(Canvas.DOWN);
             }
            else if (selPointer < old_pointer){
                selPointer = pos+1;
                keyPressed(Canvas.UP);
             }
            else if (selPointer == old_pointer){
                // A tap on the row already selected acts as FIRE, which picks a radio option or
                // goes to the text field.
                keyPressed(Canvas.FIRE);
            }
            // a tap may jump several rows: row 2 is the radio label
            selected_Item = selPointer - 1 - selPointer / 3;
         }
        
    }
    
    
    protected void pointerDragged(int x, int y) {
        
    }
    
    /**
     * Controls start one header height plus 10 pixels down, and the radio block starts below the
     * text field's height in rows.
     */
    protected void paint(Graphics g, int w, int h) {
        setWIDTH(w);
        setHIGHT(h);
        Items_StartY = selHeight + 10;
        txtFld_value.paint(g, Items_StartX, Items_StartY);
        Items_StartY += txtFld_value.getControlHeight()* selHeight;
        
         Type.paint(g, Items_StartX, Items_StartY);
        drawSelection(g);
        
    }
    
    private void drawSelection(Graphics g){
        int selY=0;
        // Same origin as paint, so with selHeight 20 row 3 is drawn at y 90, level with the first
        // radio option.
        selY = selHeight + 10 + selPointer*selHeight;
        
        g.drawImage(img_sel, 0, selY,Graphics.TOP |Graphics.LEFT);
        
    }
    
/**
 * Codes arrive already normalized by Container: -6 and -7 are the soft keys, -8 is clear, 48 to 57
 * are digits, 35 and 42 are '#' and '*', and 8 is Canvas.FIRE.
 */
protected void keyPressed(int keyCode) {
        if ((keyCode== -6) ){
            AddNewPossess();
        }
        else if((keyCode== -7) ){
            Z.renderingMainScreen();
            
        }else if ((keyCode > 47 && keyCode < 58) ||(keyCode == 35) ||(keyCode == 42) || (keyCode == -8)|| (keyCode == 8)){
            // Digits, clear and FIRE go to the text field only while it has focus; otherwise only
            // FIRE has an effect, choosing the radio option under the bar.
            if (selected_Item == txtFld_value.getID()){
                txtFld_value.keyPressed(keyCode);
            }
           else if(keyCode == 8){
                setSelected();
            }
        }else if (keyCode == Canvas.UP) {
            // From row 3 the bar jumps straight to row 1, while selected_Item still drops by one.
            if (selPointer > 1 ){
                // skip the radio buttons label line
                if (selPointer ==3)
                    selPointer--;
                selPointer--;
                
                selected_Item--;
            }
        } else if (keyCode == Canvas.DOWN) {
            // From row 1 the bar goes to row 3; at row 4 DOWN does nothing.
            if (selPointer < LinesNo-1 ){
                selPointer++;
                if (selPointer ==2){
                    selPointer++;
                }
                
                selected_Item++;
            }
        }
    }

    /**
     * Row 3 selects option 0 (sheep) and row 4 selects option 1 (camels).
     */
    private void setSelected(){
        if (selPointer == 3){
            Type.setSelected(0);
        }
        else if (selPointer == 4){
            Type.setSelected(1);
        }
       
    }
    /**
     * An empty field or a zero count shows an alert and keeps this form open; text that is not a
     * plain decimal integer makes Integer.parseInt throw NumberFormatException.
     */
    private void AddNewPossess(){
        int index;
        int Number=0;
        if (!txtFld_value.getContent().equals("")){
            Number =Integer.parseInt(txtFld_value.getContent());
        }
        if(Number == 0) {
            Z.setBackscreen();
            Z.txtType = ZaktyMainScreen.INFO_ALERT;
            
            if (lang ==1)
                Z.renderingTextForm("Please enter the required data");
            else
                Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
        }
        else{
            // add mode
            if (Mode == 0){
                // In add mode the list holds at most 10 entries.
                if (val.size() >=10){
                    Z.setBackscreen();
                    Z.txtType = ZaktyMainScreen.INFO_ALERT;

                    if (lang ==1)
                        Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
                    else
                        Z.renderingTextForm("من فضلك ادخل القيمه");
                    return;
                }
                else{
                    // When no entry of the chosen type exists, a new Possess goes into
                    // My_Zakah[ID]; otherwise the counts are added and the zakah is worked out on
                    // the total, so 30 stored sheep plus 20 new ones gives 50 and "1 sheep".
                    index = newType();
                    if (index == -1) {
                        getResult(Number);
                        Possess p= new Possess(ID,Number,"");
                        p.setCattleType(Type.getCurrentSel());
                        p.setCattleRes(CattleZakah);
                         ZaktyMainScreen.My_Zakah[ID].addElement(p);
                    }
                    else{
                        // same cattle type already stored: merge the counts
                         Number +=((Possess)val.elementAt(index)).getValue();
                        getResult(Number);
                        Possess p= new Possess(ID,Number,"");
                        p.setCattleType(Type.getCurrentSel());
                        p.setCattleRes(CattleZakah);
                        val.setElementAt(p,index);
                        Z.setValues(val);
                    }
                }

            }
            
            else{
                getResult(Number);
                Possess p= new Possess(ID,Number,"");
                p.setCattleType(Type.getCurrentSel());
                p.setCattleRes(CattleZakah);
                // Edit mode replaces the entry at the same reversed index that createItems read
                // from.
                val.setElementAt(p,((val.size() -1)-Z.getSelectedVIndex()));
                Z.setValues(val);

            }

            Z.renderingMainScreen();
        }
    }
    /**
     * Picks a count band for the selected type and writes its text into CattleZakah; a count below
     * a type's first band gives "0".
     */
    private void getResult(int Number){
        if (Type.getCurrentSel() == Possess.CAMELS){
            if (Number < 5){
                CattleZakah = "0";
            }
            else if (Number >=5 && Number <=9){
                CattleZakah = "1 sheep";
                CattleZakah+= "/";
                CattleZakah+= "1 شاة";
            }
            else if (Number >=10 && Number <=14){
                CattleZakah = "2 sheep";
                CattleZakah+= "/";
                CattleZakah+= "2 شياه";
            }
            else if (Number >=15 && Number <=19){
                CattleZakah = "3 sheep";
                CattleZakah+= "/";
                CattleZakah+= "3 شياه";
            }
            else if (Number >=20 && Number <=24){
                CattleZakah = "4 sheep";
                CattleZakah+= "/";
                CattleZakah+= "4 شياه";
            }
            else if (Number >=25 && Number <=35){
                CattleZakah = "1 one year old camel";
                CattleZakah+= "/";
                CattleZakah+= "1 بنت مخاض (أنثى الإبل التي أتمت سنه)";
            }
            else if (Number >=36 && Number <=45){
                CattleZakah = "1 two years old camel";
                CattleZakah+= "/";
                CattleZakah+= "1 بنت لبون (أنثى الإبل التي أتمت سنتين)";
            }
            else if (Number >=46 && Number <=60){
                CattleZakah = "1 three years old camel";
                CattleZakah+= "/";
                CattleZakah+= "1 حقة(أنثى الإبل التي أتمت ثلاث سنين)";
            }
            else if (Number >=61 && Number <=75){
                CattleZakah = "1 four years old camel";
                CattleZakah+= "/";
                CattleZakah+= "1 جذعة(أنثى الإبل التي أتمت أربع سنين)";
            }
            else if (Number >=76 && Number <=90){
                CattleZakah = "2 two year old camels";
                CattleZakah+= "/";
                CattleZakah+= "2 بنت لبون (أنثى الإبل التي أتمت سنتين)";
            }
            else if (Number >=91 && Number <=120){
                CattleZakah = "2 three years old camels";
                CattleZakah+= "/";
                CattleZakah+= "2 حقة(أنثى الإبل التي أتمت ثلاث سنين)";
            }
            else if (Number >120){
                // above 120: one two-year-old per 40 and one three-year-old per 50
                int temp = Number;
                int Ten = Number %10;
                if (Ten != 0){
                    temp= temp-Ten;
                }
                int count =0;
                while ((temp%50) !=0){
                    temp = temp - 40;
                    count++;
                    CattleZakah = count +" two year old camel";
                    CattleZakah+= "/";
                    CattleZakah+= count +" بنت لبون (أنثى الإبل التي أتمت سنتين)";
                }
                if (temp%50 == 0 && temp > 0){

                    if (CattleZakah != null){
                        CattleZakah += "+" + (temp/50) + " three years old camel";
                        CattleZakah+= "/";
                        CattleZakah+= (temp/50) + " حقة(أنثى الإبل التي أتمت ثلاث سنين)";
                    }
                    else{
                        CattleZakah = (temp/50) + " three years old camel";
                        CattleZakah+= "/";
                        CattleZakah+=  (temp/50) + " حقة(أنثى الإبل التي أتمت ثلاث سنين)";
                    }
                }

            }
        }
        else if (Type.getCurrentSel() == Possess.Sheeps){
            if (Number < 40){
                CattleZakah = "0";
            }
            else if (Number>=40 &&Number <=120){
                CattleZakah = "1 sheep";
                CattleZakah+= "/";
                CattleZakah+="1 شاة";
            }
            else if (Number>=121 &&Number <=200){
                CattleZakah = "2 sheeps";
                CattleZakah+= "/";
                CattleZakah+="2 شياه";
            }
            else if (Number>=201 &&Number <=399){
                CattleZakah = "3 sheeps";
                CattleZakah+= "/";
                CattleZakah+="3 شياه";
            }
            else if (Number>=400 &&Number <=499){
                CattleZakah = "4 sheeps";
                CattleZakah+= "/";
                CattleZakah+="4 شياه";
            }
            else if (Number>=500){
                // One sheep per full hundred, so 650 gives 6.
                CattleZakah = "" + (Number/100) + " sheeps";
                CattleZakah+= "/";
                CattleZakah+= "" + (Number/100) +  " شياه";
            }
        }
        else if (Type.getCurrentSel() == Possess.COWS){
            CattleZakah = "0";
        }

    }
    public void setSel(Image sel){
        
    }
    protected void setCheckBoxImages(Image checkSel, Image checkUnSel){
        
    }
    /**
     * Returns the index of the last entry whose cattle type matches the selected option, or -1
     * when none does.
     */
    private int newType(){
        int index = -1;
        for (int i=0 ; i <val.size();i++){
            if (Type.getCurrentSel() == ((Possess)val.elementAt(i)).getCattleType())
                index = i;
        }
        return index;
    }
}
