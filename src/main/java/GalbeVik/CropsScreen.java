/*
 * Shows a scrollable form for one crop holding (nisab, measure unit, unit price, weight, cost and
 * irrigation type) and saves it as a Possess through the main screen Z. The constructor builds the
 * six items into FormItems in display order. When Mode is 1 it prefills them from the selected
 * entry of Z's values, then sizes the visible window of items. paint draws items startIndex up to
 * endIndex and the cursor image. Keys move a line cursor (LinePointer) and an item index
 * (selected_Item) together, send digits to the selected text field, pick radio options, and save
 * or return through Z.
 */
package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CropsScreen extends Screen {

    MyTextField txtFld_Crops_Nisab;
    MyTextField txtFld_Price;
    MyTextField txtFld_Amount;
    MyTextField txtFld_Cost;
    MyRadioButtons Measurment;
    MyRadioButtons irrigation_Type;
    /**
     * Set by casting the backscreen in the constructor, so that backscreen must be a
     * ZaktyMainScreen or construction throws ClassCastException; it supplies the stored values,
     * the selected index and the screen switching.
     */
    ZaktyMainScreen Z = null;
    int screenWIDTH, screenHIGHT;
    ZakatyMidlet MID = null;
    /**
     * Index into FormItems of the item holding the cursor; digit keys reach a text field only when
     * that field's getID() equals this index.
     */
    int selected_Item = 0;
    Image img_sel = null;
    int selHeight = 0;
    Image img_RSel = null;
    Image img_RUnSel = null;
    int lang;
    int ID;
    /**
     * startIndex is the first visible item and endIndex, exclusive, the item after the last one;
     * linesPerPg is how many selection lines fit after reserving two selection heights plus 10
     * pixels.
     */
    int startIndex = 0;
    int linesPerPg = 0;
    /**
     * Cursor line counted from the top of the whole form, not of the screen; it starts at 1 in
     * initialize.
     */
    int LinePointer = 0;
    int selectionP = 1;
    /**
     * The order of this vector fixes the drawing order, the paging and the cursor order.
     */
    Vector FormItems = new Vector();
    Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    Displayable parent = null;
    /**
     * 0 appends a new entry, 1 overwrites the entry selected on the main screen.
     */
    int Mode = 0;

    public CropsScreen(ZakatyMidlet mid, Displayable backscreen, int language, Image sel, int Mode) {
        MID = mid;
        lang = language;
        parent = backscreen;
        Z = (ZaktyMainScreen) parent;
        // Read once here; edit mode reads and writes entries in it, and add mode checks its size
        // against the 10-entry limit.
        val = Z.getValues();
        this.Mode = Mode;
        img_sel = sel;
        selHeight = img_sel.getHeight();
        createItems();
    }
    int endIndex = 0;
    /**
     * Sum of all item heights in lines; calculate adds to it without resetting it, and downPressed
     * uses it as the last line the cursor may reach.
     */
    int totalitemslines = 0;
    Vector val;

    private void calculate() {
        // With HIGHT 320 and selHeight 20 this gives (320 - 50) / 20 = 13 lines per page.
        linesPerPg = (HIGHT - (2 * selHeight + 10)) / selHeight;
        int linep = linesPerPg;
        int size = FormItems.size();
        startIndex = 0;
        int len = 0;
        for (int i = 0; i < size; i++) {

            len = ((GItem) FormItems.elementAt(i)).getControlHeight();
            totalitemslines += len;
        }
        endIndex = size;// all items fit unless the loop below stops earlier
        // Fills the page from the top: if the item heights were 2, 3, 2, 2, 2 and 5 with 13 lines,
        // 11, 8, 6, 4 and 2 remain, and the sixth item does not fit, so endIndex becomes 5.
        for (int i = 0; i < size; i++) {

            len = ((GItem) FormItems.elementAt(i)).getControlHeight();
            if (linep < len) {
                endIndex = i;
                break;
            } else {
                linep -= len;
            }
        }
    }

    /**
     * Scrolls down by one item: the window takes in the next item, then drops items from the top
     * until its lines fit linesPerPg again.
     */
    private void calculateENdandstartDown() {
        if (endIndex < FormItems.size()) {
            endIndex++;
            while (getCurrentLines() > linesPerPg) {
                startIndex++;
            }
        }
    }

    /**
     * Scrolls up by one item: the window takes in the previous item, then drops items from the
     * bottom until its lines fit linesPerPg again.
     */
    private void calculateENdandstartUp() {
        if (startIndex > 0) {
            startIndex--;
            while (getCurrentLines() > linesPerPg) {
                endIndex--;
            }
        }


    }

    private void createItems() {
        txtFld_Crops_Nisab = new MyTextField(0, lang);
        if (lang == 1) {
            txtFld_Crops_Nisab.setTxtFeildLabel("Define Nisab:");
        } else {
            txtFld_Crops_Nisab.setTxtFeildLabel("حدد النصاب:");
        }
        txtFld_Crops_Nisab.setFont(f);
        txtFld_Crops_Nisab.setScreenSize(WIDTH, HIGHT);
        txtFld_Crops_Nisab.setSelectionSize(selHeight, img_sel.getWidth());

        txtFld_Price = new MyTextField(2, lang);
        if (lang == 1) {
            txtFld_Price.setTxtFeildLabel("Unit price:");
        } else {
            txtFld_Price.setTxtFeildLabel("سعر الوحدة:");
        }
        txtFld_Price.setFont(f);
        txtFld_Price.setScreenSize(WIDTH, HIGHT);
        txtFld_Price.setSelectionSize(selHeight, img_sel.getWidth());

        txtFld_Amount = new MyTextField(3, lang);
        if (lang == 1) {
            txtFld_Amount.setTxtFeildLabel("Weight of crop:");
        } else {
            txtFld_Amount.setTxtFeildLabel("وزن المحصول:");
        }
        txtFld_Amount.setFont(f);
        txtFld_Amount.setScreenSize(WIDTH, HIGHT);
        txtFld_Amount.setSelectionSize(selHeight, img_sel.getWidth());

        txtFld_Cost = new MyTextField(4, lang);
        if (lang == 1) {
            txtFld_Cost.setTxtFeildLabel("Agricultural outlay:");
        } else {
            txtFld_Cost.setTxtFeildLabel("كلفة الزراعة:");
        }
        txtFld_Cost.setFont(f);
        txtFld_Cost.setScreenSize(WIDTH, HIGHT);
        txtFld_Cost.setSelectionSize(selHeight, img_sel.getWidth());

        String[] types = new String[4];
        if (lang == 1) {
            types[0] = "irrigation with equipment";
            types[1] = "irrigation without equipment";
            types[2] = "with and without equipment";
            types[3] = "Undefined ratio";
        } else {
            types[0] = "ري بالنضح";
            types[1] = "ري بدون نضح";
            types[2] = "ري بالنضح وبدون نضح";
            types[3] = "نسبة غير محددة";
        }
        irrigation_Type = new MyRadioButtons(types, lang, 5);
        if (lang == 1) {
            irrigation_Type.setLabel("Irrigation Type:");
        } else {
            irrigation_Type.setLabel("نوع الري:");
        }
        // img_RSel and img_RUnSel are still null at this point; setRadioImages passes the real
        // images to both groups later.
        irrigation_Type.setimages(img_RSel, img_RUnSel);
        irrigation_Type.setSel(selHeight);


        String res[] = new String[2];
        if (lang == 1) {
            res[0] = "Wasq";
            res[1] = "Kg";
        } else {
            res[0] = "الوسق";
            res[1] = "كجم";
        }
        Measurment = new MyRadioButtons(res, lang, 1);
        if (lang == 1) {
            Measurment.setLabel("Measure unit:");
        } else {
            Measurment.setLabel("وحدة القياس:");
        }
        Measurment.setimages(img_RSel, img_RUnSel);
        Measurment.setSel(selHeight);

        // edit mode: load the selected entry into the fields
        if (Mode == 1) {
            // The selected index counts from the end of the values vector, so index 0 is the last
            // element.
            Possess p = (Possess) val.elementAt(val.size() - 1 - Z.getSelectedVIndex());
            txtFld_Crops_Nisab.setTxtFeildContent("" + p.getCropsNisab());
            txtFld_Cost.setTxtFeildContent("" + p.getCropsCost());
            txtFld_Amount.setTxtFeildContent("" + p.getAmount());
            txtFld_Price.setTxtFeildContent("" + p.getUnitPrice());
            Measurment.setSelected(p.getCropsUnit());
            irrigation_Type.setSelected(p.getCropsIrrType());
        }

        // Added after prefilling so that calculate, run by initialize, measures the final items.
        FormItems.addElement(txtFld_Crops_Nisab);
        FormItems.addElement(Measurment);
        FormItems.addElement(txtFld_Price);
        FormItems.addElement(txtFld_Amount);
        FormItems.addElement(txtFld_Cost);
        FormItems.addElement(irrigation_Type);
        initialize();
    }

    /**
     * Keeps the images and hands them to both radio groups, which were built before any images
     * were known.
     */
    public void setRadioImages(Image rsel, Image rUnSel) {
        img_RSel = rsel;
        img_RUnSel = rUnSel;
        irrigation_Type.setimages(img_RSel, img_RUnSel);
        Measurment.setimages(img_RSel, img_RUnSel);
    }

    public void setCheckBoxImages(Image Csel, Image CUnSel) {
    }

    /**
     * ID picks the list in Z.My_Zakah that a new entry is appended to and is also the new entry's
     * type.
     */
    public void setFormID(int id) {
        ID = id;
    }

    public void setBackScreen(Displayable backscreen) {
        parent = backscreen;
    }

    public void setNisab(double N) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Each visible item is drawn below the previous one; its height in lines times selHeight gives
     * the pixel step, starting selHeight + 10 pixels down.
     */
    protected void paint(Graphics g, int w, int h) {
        setWIDTH(w);
        setHIGHT(h);
        {
            Items_StartY = selHeight + 10;
            for (int i = startIndex; i < endIndex; i++) {
                ((GItem) FormItems.elementAt(i)).paint(g, Items_StartX, Items_StartY);
                Items_StartY += ((GItem) FormItems.elementAt(i)).getControlHeight() * selHeight;

            }
        }

        drawSelection(g);
    }

    private void drawSelection(Graphics g) {
        // Turns the form line into a screen line by subtracting the lines of items scrolled off
        // the top; with selHeight 20, LinePointer 7 and 4 hidden lines, the image is drawn at 20 +
        // 10 + 3 * 20 = 90.
        int screenlinepointer = LinePointer;
        for (int i = 0; i < startIndex; i++) {

            GItem temp = (GItem) FormItems.elementAt(i);
            screenlinepointer = screenlinepointer - temp.getControlHeight();
        }
        int selY = selHeight + 10 + screenlinepointer * selHeight;
        g.drawImage(img_sel, 0, selY, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Lines taken by the items now in the window, used by both scroll steps to decide when the
     * window fits again.
     */
    private int getCurrentLines() {
        int len = 0;
        int total = 0;
        for (int i = startIndex; i < endIndex; i++) {

            len = ((GItem) FormItems.elementAt(i)).getControlHeight();
            total += len;
        }
        return total;
    }

    private int getSelectionindex() {
        int sel = 0;
        return sel;
    }

    /**
     * -6 saves and -7 returns to the main screen without saving; 1 and 6 move the cursor up and
     * down.
     */
    protected void keyPressed(int keyCode) {
        // -6: left soft key, -7: right soft key
        if (keyCode == -6) {
            AddNewPossess();
        } else if (keyCode == -7) {
            Z.renderingMainScreen();
        } else if ((keyCode >= 48 && keyCode <= 57) || (keyCode == 35) || (keyCode == 42) || (keyCode == -8) || (keyCode == 8)) {
            {
                // Digits 48 to 57, 35, 42, -8 and 8 go to whichever text field is selected; only
                // when no text field is selected does 8 act as select on a radio option.
                if (selected_Item == txtFld_Crops_Nisab.getID()) {
                    txtFld_Crops_Nisab.keyPressed(keyCode);

                } else if (selected_Item == txtFld_Price.getID()) {
                    txtFld_Price.keyPressed(keyCode);

                } else if (selected_Item == txtFld_Amount.getID()) {

                    txtFld_Amount.keyPressed(keyCode);

                } else if (selected_Item == txtFld_Cost.getID()) {

                    txtFld_Cost.keyPressed(keyCode);

                } else if (keyCode == 8) {
                    setSelected();
                }
            }
        } else if (keyCode == 1) {
            upPressed();
        } else if (keyCode == 6) {
            downPressed();
        }
    }

    private void setSelected() {
        if (LinePointer == 3 && selected_Item == Measurment.getID()) {
            Measurment.setSelected(0);
        } else if (LinePointer == 4 && selected_Item == Measurment.getID()) {
            Measurment.setSelected(1);
        } else if (LinePointer == 12 && selected_Item == irrigation_Type.getID()) {
            irrigation_Type.setSelected(0);
        } else if (LinePointer == 13) {
            irrigation_Type.setSelected(1);
        } else if (LinePointer == 14) {
            irrigation_Type.setSelected(2);
        } else if (LinePointer == 15) {
            irrigation_Type.setSelected(3);
        }
    }

    /**
     * Builds a Possess from the fields and either appends it or replaces the edited entry, then
     * returns to the main screen; bad input shows an alert instead.
     */
    private void AddNewPossess() {
        double Nisab = 0;
        double Price = 0;
        double Amount = 0;
        double Cost = 0;
        if (!txtFld_Crops_Nisab.getContent().equals("")) {
            // An empty field counts as 0; text that is not a number makes Double.parseDouble throw
            // NumberFormatException, which this method does not catch.
            Nisab = Double.parseDouble(txtFld_Crops_Nisab.getContent());
        }
        if (!txtFld_Price.getContent().equals("")) {
            Price = Double.parseDouble(txtFld_Price.getContent());
        }
        if (!txtFld_Amount.getContent().equals("")) {
            Amount = Double.parseDouble(txtFld_Amount.getContent());
        }
        if (!txtFld_Cost.getContent().equals("")) {
            Cost = Double.parseDouble(txtFld_Cost.getContent());
        }
        boolean error = false;
        // Nisab, price and weight must be non-zero; cost may stay 0.
        if ((Nisab == 0) || (Price == 0) || (Amount == 0)) {
            error = true;
        }
        if (!error) {
            // add mode: append a new entry
            if (Mode == 0) {
                // At 10 or more entries nothing is added and an info alert is shown instead.
                if (val.size() >= 10) {
                    Z.setBackscreen();
                    Z.txtType = ZaktyMainScreen.INFO_ALERT;
                    if (lang == 1) {
                        Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
                    } else {
                        Z.renderingTextForm("من فضلك ادخل القيمه");
                    }
                } else {
                    // Net value of the crop, for example 100 * 2.5 - 50 = 200.
                    double value = Amount * Price - Cost;
                    Possess p = new Possess(ID, value, "");
                    p.setAmount((float) Amount);
                    p.setUnitPrice((float) Price);
                    p.setCropsCost((float) Cost);
                    p.setCropsNisab((float) Nisab);
                    p.setCropsIrrType(irrigation_Type.getCurrentSel());
                    p.setCropsUnit(Measurment.getCurrentSel());
                    // Appended to the list for this form's ID rather than to val.
                    Z.My_Zakah[ID].addElement(p);
                }

            } else {
                double value = Amount * Price - Cost;
                // Keeps the type of the entry being replaced and rebuilds all other fields from
                // the form.
                Possess p = new Possess(((Possess) val.elementAt(val.size() - 1 - Z.getSelectedVIndex())).getType(), value, "");
                p.setAmount((float) Amount);
                p.setUnitPrice((float) Price);
                p.setCropsCost((float) Cost);
                p.setCropsNisab((float) Nisab);
                p.setCropsIrrType(irrigation_Type.getCurrentSel());
                p.setCropsUnit(Measurment.getCurrentSel());
                // Replaces the entry at the same reversed index, then hands the vector back to Z.
                val.setElementAt(p, val.size() - 1 - Z.getSelectedVIndex());
                Z.setValues(val);
            }
            Z.renderingMainScreen();
        } else {
            Z.setBackscreen();
            Z.txtType = ZaktyMainScreen.INFO_ALERT;
            if (lang == 1) {
                Z.renderingTextForm("Please enter the required data");
            } else {
                Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
            }
        }
    }

    public void setSel(Image sel) {
    }

    private void initialize() {
        calculate();
        LinePointer = 1;
        selected_Item = 0;
    }

    private void upPressed() {
        if (LinePointer > 1) {
            // len becomes the cursor's offset inside the selected item, found by subtracting the
            // heights of all items before it.
            int len = LinePointer;
            for (int i = 0; i < selected_Item; i++) {

                GItem temp = (GItem) FormItems.elementAt(i);
                len = len - temp.getControlHeight();

            }
            // At offset 1, the first line the cursor uses in an item, the step of 2 skips that
            // item's offset-0 line and lands on the last line of the previous item; the window
            // scrolls up if that item is above startIndex.
            if (len == 1) {

                LinePointer -= 2;
                selected_Item--;

                if (selected_Item < startIndex) {
                    calculateENdandstartUp();
                }
            } else {
                LinePointer--;
            }

        }
    }

    /**
     * Moves one line down inside the item, or on to the next item from its last line; it stops at
     * totalitemslines and at the last item.
     */
    private void downPressed() {
        if (LinePointer < totalitemslines) {
            int len = LinePointer;
            for (int i = 0; i < selected_Item; i++) {

                GItem temp = (GItem) FormItems.elementAt(i);
                len = len - temp.getControlHeight();

            }
            GItem temp = (GItem) FormItems.elementAt(selected_Item);
            if (len == 0 || len == temp.getControlHeight() - 1) {
                if (selected_Item < FormItems.size() - 1) {

                    LinePointer += 2;
                    selected_Item++;
                    if (selected_Item > endIndex - 1) {
                        calculateENdandstartDown();
                    }
                }
            } else {
                LinePointer++;
            }
        }
    }
}
