package GalbeVik;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DebtScreen extends Screen {

    MyTextField txtFld_value;
    MyRadioButtons Haul;
    int selPointer = 1;
    ZaktyMainScreen Z = null;
    int screenWIDTH, screenHIGHT;
    ZakatyMidlet MID = null;
    int selected_Item = 0;
    Image img_sel = null;
    int selHeight = 0;
    Image img_RSel = null;
    Image img_RUnSel = null;
    int lang;
    Vector val;
    int ID;
    /**
     * Total lines of the form; it bounds the down key and the tap area.
     */
    int LinesNo = 5;
    Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    Displayable parent = null;
    int Mode;

    public DebtScreen(ZakatyMidlet mid, Displayable backscreen, int language, Image sel, int Mode) {
        MID = mid;
        lang = language;
        parent = backscreen;
        Z = (ZaktyMainScreen) parent;
        val = Z.getValues();
        this.Mode = Mode;
        img_sel = sel;
        selHeight = img_sel.getHeight();
        createItems();
    }

    private void createItems() {
        txtFld_value = new MyTextField(0, lang);
        if (lang == 1) {
            txtFld_value.setTxtFeildLabel("Value of Debt:");
        } else {
            txtFld_value.setTxtFeildLabel("قيمة الدين:");
        }
        txtFld_value.setFont(f);
        txtFld_value.setScreenSize(WIDTH, HIGHT);
        txtFld_value.setSelectionSize(selHeight, img_sel.getWidth());

        String[] types = new String[2];
        Haul = new MyRadioButtons(types, lang, 1);
        if (lang == 1) {
            types[0] = "A due debt for you";
            types[1] = "Debts owed on you";
            Haul.setLabel("select debt Type:");
        } else {
            types[0] = "ديون مستحقة للمزكي";
            types[1] = "ديون على المزكي";
            Haul.setLabel("نوع الدين:");
        }
        Haul.setimages(img_RSel, img_RUnSel);
        Haul.setSel(selHeight);

        // edit mode: load the selected entry into the fields
        if (Mode == 1) {
            // The selected index counts from the end of the values vector.
            Possess p = (Possess) val.elementAt(val.size() - 1 - Z.getSelectedVIndex());
            // Debts owed by the user are stored negative, so the field always shows the amount
            // without its sign.
            if (p.getValue() < 0) {
                txtFld_value.setTxtFeildContent("" + (p.getValue() * -1));
            } else {
                txtFld_value.setTxtFeildContent("" + (p.getValue()));
            }
            Haul.setSelected(p.getDebtStatus());
        }
    }

    public void setRadioImages(Image rsel, Image rUnSel) {
        img_RSel = rsel;
        img_RUnSel = rUnSel;
        Haul.setimages(img_RSel, img_RUnSel);
    }

    public void setFormID(int id) {
        ID = id;
    }

    public void setBackScreen(Displayable backscreen) {
        parent = backscreen;
    }

    /**
     * Fills the value field with N as decimal text, so 1500 shows as 1500.0.
     */
    public void setNisab(double N) {
        txtFld_value.setTxtFeildContent("" + N);
    }

    protected void pointerPressed(int x, int y) {
    }
    /**
     * Cursor line before the latest tap, compared with the tapped line to choose the move.
     */
    int old_pointer = selPointer;

    protected void pointerReleased(int x, int y) {
        // Only taps between selHeight and (LinesNo + 1) * selHeight + 20 pixels down are handled.
        if (y > selHeight && y < (LinesNo + 1) * selHeight + 20) {
            old_pointer = selPointer;
            // Converts the tap to a line with the same offset drawSelection uses: with selHeight
            // 20, y = 95 gives (95 - 30) / 20 = 3.
            int pos = ((y - (selHeight + 10)) / selHeight);
            selPointer = pos;

            // move one line toward the tapped line, or select it when tapped again
            if (selPointer > old_pointer) {
                selPointer = pos - 1;
                keyPressed(6);
            } else if (selPointer < old_pointer) {
                selPointer = pos + 1;
                keyPressed(1);
            } else if (selPointer == old_pointer) {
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
        Items_StartY = selHeight + 10;

        txtFld_value.paint(g, Items_StartX, Items_StartY);
        Items_StartY += txtFld_value.getControlHeight() * selHeight;

        Haul.paint(g, Items_StartX, Items_StartY);
        drawSelection(g);
    }

    private void drawSelection(Graphics g) {
        int selY = selHeight + 10 + selPointer * selHeight;
        g.drawImage(img_sel, 0, selY, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        // -6: left soft key, -7: right soft key
        if (keyCode == -6) {
            AddNewPossess();
        } else if (keyCode == -7) {
            Z.renderingMainScreen();
        } else if ((keyCode >= 48 && keyCode <= 57) || (keyCode == 35) || (keyCode == 42) || (keyCode == -8) || (keyCode == 8)) {
            // Key 8 goes to the text field when it is selected, and only otherwise picks a radio
            // option.
            if (selected_Item == txtFld_value.getID()) {
                txtFld_value.keyPressed(keyCode);
            } else if (keyCode == 8) {
                setSelected();
            }
        } else if (keyCode == 1) {
            if (selPointer > 1) {
                if (selPointer == 3) {
                    selPointer = selPointer - 1;
                }
                selPointer = selPointer - 1;
                selected_Item = selected_Item - 1;
            }

        } else if (keyCode == 6) {
            if (selPointer < (LinesNo - 1)) {
                selPointer = selPointer + 1;
                if (selPointer == 2) {
                    selPointer = selPointer + 1;
                }
                selected_Item = selected_Item + 1;
            }
        }
    }

    private void setSelected() {
        if (selPointer == 3) {
            Haul.setSelected(0);
        } else if (selPointer == 4) {
            Haul.setSelected(1);

        }
    }

    private void AddNewPossess() {
        double value = 0;
        if (!txtFld_value.getContent().equals("")) {
            // An empty field counts as 0, and a zero value shows an alert instead of saving.
            value = Double.parseDouble(txtFld_value.getContent());
        }
        if (value == 0) {
            Z.setBackscreen();
            Z.txtType = ZaktyMainScreen.INFO_ALERT;
            if (lang == 1) {
                Z.renderingTextForm("Please enter the required data");
            } else {
                Z.renderingTextForm("رجاء إدخال البيانات المطلوبة");
            }
        } else {
            // add mode: append a new entry
            if (Mode == 0) {
                // At 10 or more entries an info alert is shown and nothing is added.
                if (val.size() >= 10) {
                    Z.setBackscreen();
                    Z.txtType = ZaktyMainScreen.INFO_ALERT;
                    if (lang == 1) {
                        Z.renderingTextForm("You can't add more than 10 entries.. please delete the unrequired entries");
                    } else {
                        Z.renderingTextForm("من فضلك ادخل القيمه");
                    }
                    return;


                } else {
                    Possess p;
                    // The first option keeps the value positive; the second stores it negated, so
                    // 500 becomes -500.
                    if (Haul.getCurrentSel() == 0) {
                        p = new Possess(ID, value, "");
                    } else {
                        p = new Possess(ID, value * -1, "");
                    }
                    p.setDebtStatus(Haul.getCurrentSel());
                    Z.My_Zakah[ID].addElement(p);
                }
            } else {
                Possess p;
                if (Haul.getCurrentSel() == 0) {
                    p = new Possess(((Possess) val.elementAt(val.size() - 1 - Z.getSelectedVIndex())).getType(), value, "");


                } else {
                    p = new Possess(((Possess) val.elementAt(val.size() - 1 - Z.getSelectedVIndex())).getType(), value * -1, "");
                }
                p.setDebtStatus(Haul.getCurrentSel());
                // Replaces the edited entry at its reversed index, keeping its type, and hands the
                // vector back to Z.
                val.setElementAt(p, val.size() - 1 - Z.getSelectedVIndex());
                Z.setValues(val);
            }
            Z.renderingMainScreen();
        }
    }

    public void setSel(Image sel) {
    }

    protected void setCheckBoxImages(Image Csel, Image CUnSel) {
    }
}
