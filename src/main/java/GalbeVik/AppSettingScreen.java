/*
 * Shows a settings form with three controls, all prefilled from the RSHandler: a Nisab text field,
 * a two-option radio group choosing a 354- or 365-day haul, and a restore-defaults check box. Keys
 * and taps move a selection bar over six rows, skipping label rows 2 and 5, while digits, star,
 * pound, -8 and FIRE go to the focused control. Key code -6 validates the values and stores them
 * through RS, and -7 asks the main screen to render again. Alerts and navigation go back through
 * the ZaktyMainScreen passed in as the back screen.
 */
package GalbeVik;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public class AppSettingScreen extends Screen
{

    MyTextField txtFld_Nisab;
    MyRadioButtons Haul;
    MyCheckBox RestoreDef;
    RSHandler RS = null;
    /**
     * Highlighted row, from 1 to 6: row 1 is the text field, rows 3 and 4 are the radio options
     * and row 6 is the check box.
     */
    int selPointer = 1;

    ZaktyMainScreen Z = null;
    int screenWIDTH;
    boolean Radio_Control = false;
    boolean Box_Control = false;
    int screenHIGHT;
    ZakatyMidlet MID = null;
    /**
     * Index of the focused entry across all controls, kept in step with selPointer: 0 is the text
     * field, 1 and 2 are the radio options and 3 is the check box.
     */
    int selected_Item = 0;
    Image img_sel = null;
    /**
     * Height of one row in pixels, taken from the selection image and used for every vertical
     * position on this screen.
     */
    int selHeight = 0;
    Image img_RSel = null;
    Image img_RUnSel = null;
    Image img_CSel = null;
    Image img_CUnSel = null;
    int lang;
    int ID;
    int ItemsNo = 3;
    /**
     * DOWN stops once selPointer reaches LinesNo - 1, which is row 6.
     */
    int LinesNo = 7;
    Font f = Font.getFont( Font.FACE_SYSTEM , Font.STYLE_BOLD , Font.SIZE_MEDIUM );

    Displayable parent = null;

    public AppSettingScreen( ZakatyMidlet mid , Displayable backscreen , int language , Image sel , RSHandler rs )
    {
        super();
        MID = mid;
        lang = language;
        parent = backscreen;
        // The back screen must be a ZaktyMainScreen, otherwise the cast throws ClassCastException;
        // setBackScreen later changes parent but not Z.
        Z = ( ZaktyMainScreen ) parent;
        RS = rs;
        img_sel = sel;
        selHeight = img_sel.getHeight();
        createItems();
    }

    /**
     * Builds the controls from the current RS values, and parseSetting calls it again after
     * restoring defaults. On the first call from the constructor the radio and check box image
     * fields are still null, so the image setters must run before painting.
     */
    private void createItems()
    {
        txtFld_Nisab = new MyTextField( 0 , lang );
        if ( lang == 1 )
        {
            txtFld_Nisab.setTxtFeildLabel( "Define Nisab:" );
        }
        else
        {
            txtFld_Nisab.setTxtFeildLabel( "حدد النصاب:" );
        }
        txtFld_Nisab.setTxtFeildContent( RS.getNisab() + "" );
        txtFld_Nisab.setFont( f );
        txtFld_Nisab.setScreenSize( WIDTH , HIGHT );
        txtFld_Nisab.setSelectionSize( selHeight , img_sel.getWidth() );
        String[] types = new String[ 2 ];

        if ( lang == 1 )
        {
            types[ 0 ] = "Lunar Year (354) Days";
            types[ 1 ] = "Solar Year (365) Days";
        }
        else
        {
            types[ 0 ] = "سنة قمرية (354) يوما";
            types[ 1 ] = "سنة شمسية (365) يوما";
        }
        Haul = new MyRadioButtons( types , lang , 1 );
        if ( lang == 1 )
        {
            Haul.setLabel( "Define Haul Type:" );
        }
        else
        {
            Haul.setLabel( "حدد نوع الحول:" );
        }
        Haul.setimages( img_RSel , img_RUnSel );
        Haul.setSel( selHeight );
        // Any stored haul other than 365 selects the 354-day option.
        if ( RS.getHaul() == 365 )
        {
            Haul.setSelected( 1 );
        }
        else
        {
            Haul.setSelected( 0 );
        }
        String[] res = new String[ 1 ];
        if ( lang == 1 )
        {
            res[ 0 ] = "Restore defaults";
        }
        else
        {
            res[ 0 ] = "عودة للوضع الافتراضي";
        }
        RestoreDef = new MyCheckBox( res , lang , 2 );
        RestoreDef.setimages( img_CSel , img_CUnSel );
        RestoreDef.setSelHeight( selHeight );
    }

    /**
     * Keeps the images in fields so that later rebuilds by createItems reuse them.
     */
    public void setRadioImages( Image rsel , Image rUnSel )
    {
        img_RSel = rsel;
        img_RUnSel = rUnSel;
        Haul.setimages( img_RSel , img_RUnSel );
    }

    public void setCheckBoxImages( Image Csel , Image CUnSel )
    {
        img_CSel = Csel;
        img_CUnSel = CUnSel;
        RestoreDef.setimages( img_CSel , img_CUnSel );
    }

    public void setFormID( int id )
    {
        ID = id;
    }

    public void setBackScreen( Displayable backscreen )
    {
        parent = backscreen;
    }

    public void setNisab( double nisab )
    {
        // String concatenation turns the double into text, so 85.0 becomes "85.0".
        txtFld_Nisab.setTxtFeildContent( nisab + "" );
    }

    protected void pointerPressed( int x , int y ){
        
    }

    /**
     * Row highlighted before the latest tap; it is compared with the tapped row to choose a
     * direction.
     */
    int old_pointer = selPointer;

    // Translates a tap on a row into up/down navigation or a selection
    protected void pointerReleased( int x , int y )
    {
        // Taps are ignored on the first row and below (LinesNo + 1) rows plus 20 pixels.
        if ( y > selHeight && y < ( ( LinesNo + 1 ) * selHeight ) + 20 )
        {
            old_pointer = selPointer;
            // Maps y to a row index: with selHeight 20, y = 75 gives (75 - 30) / 20 = 2.
            int pos = ( y - ( selHeight + 10 ) ) / ( selHeight );
            selPointer = pos;

            if ( selPointer > old_pointer )
            {
                // Stopping one row short lets the DOWN handler take the last step and skip labels.
                // For example, a tap on row 6 from row 1 sets 5, DOWN moves to 6, and the
                // recomputed selected_Item becomes 6 - 1 - 2 = 3.
                selPointer = pos - 1;
                keyPressed( Canvas.DOWN );
            }
            else if ( selPointer < old_pointer )
            {
                // An upward tap mirrors the downward case, starting one row below and letting UP
                // step over labels.
                selPointer = pos + 1;
                keyPressed( Canvas.UP );
            }
            else if ( selPointer == old_pointer )
            {
                // A tap on the row that is already highlighted acts as FIRE on it.
                keyPressed( Canvas.FIRE );
            }
            // a tap may jump several rows: rows 2 and 5 are labels
            selected_Item = selPointer - 1 - selPointer / 3;
        }
    }

    protected void pointerDragged( int x , int y )
    {
    }

    protected void paint( Graphics g , int w , int h )
    {
        setWIDTH( w );
        setHIGHT( h );
        // Controls are stacked from one row down, and each advances y by its row count times
        // selHeight.
        Items_StartY = selHeight;
        txtFld_Nisab.paint( g , Items_StartX , Items_StartY );
        Items_StartY += ( txtFld_Nisab.getControlHeight() * selHeight );
        Haul.paint( g , Items_StartX , Items_StartY );
        Items_StartY += ( Haul.getControlHeight() * selHeight );
        RestoreDef.paint( g , Items_StartX , Items_StartY );
        drawSelection( g );
    }

    private void drawSelection( Graphics g )
    {
        // Row r is drawn at (r + 1) * selHeight, so row 3 with selHeight 20 sits at y 80.
        int selY = ( ( selHeight ) + selPointer * selHeight );
        g.drawImage( img_sel , 0 , selY , Graphics.TOP | Graphics.LEFT );
    }

    protected void keyPressed( int keyCode )
    {
        // -6 saves the form, and -7 leaves without saving.
        if ( keyCode == -6 )
        {
            parseSetting();
        }
        else if ( keyCode == -7 )
        {
            Z.renderingMainScreen();
        }
        else if ( keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9 || keyCode == Canvas.KEY_POUND || keyCode == Canvas.KEY_STAR || keyCode == -8
                  || keyCode == Canvas.FIRE )
        {
            // Editing keys reach the text field only while it has focus; on other rows only FIRE
            // does anything.
            if ( selected_Item == txtFld_Nisab.getID() )
            {
                txtFld_Nisab.keyPressed( keyCode );
            }
            else if ( keyCode == Canvas.FIRE )
            {
                setSelected( keyCode );
            }
        }
        else if ( keyCode == Canvas.UP )
        {

            if ( selPointer > 1 )
            {
                // rows 2 and 5 are labels and get skipped
                if ( ( selPointer == 3 ) || ( selPointer == 6 ) )
                {
                    selPointer--;
                }
                selPointer--;
                // selected_Item moves by one entry even when a label row makes the pointer cross
                // two rows.
                selected_Item--;
            }
        }
        else if ( keyCode == Canvas.DOWN )
        {
            if ( selPointer < LinesNo - 1 )
            {
                selPointer++;
                if ( ( selPointer == 2 ) || ( selPointer == 5 ) )
                {
                    selPointer++;
                }
                selected_Item++;
            }
        }
    }

    private void setSelected( int keyCode )
    {
        // Row 3 picks option 0 and row 4 picks option 1; parseSetting maps these indices back to
        // 354 and 365 days.
        if ( selPointer == 3 )
        {
            Haul.setSelected( 0 );
        }
        else if ( selPointer == 4 )
        {
            Haul.setSelected( 1 );
        }
        else if ( selPointer == 6 )
        {
            // The check box receives the FIRE key code itself.
            RestoreDef.keyPressed( keyCode );
        }
    }

    private void parseSetting()
    {
        double nisab = 0;
        // Restoring defaults ignores the typed values: RS writes its defaults and the controls are
        // rebuilt from them.
        if ( RestoreDef.isChecked() )
        {
            RS.saveDefaultSettings();
            createItems();
            Z.setBackscreen();
        }
        else
        {
            // An empty field leaves nisab at 0, which gives the same alert as an entered zero.
            if ( !txtFld_Nisab.getContent().equals( "" ) )
            {
                nisab = Double.parseDouble( txtFld_Nisab.getContent() );
            }
            if ( nisab == 0 )
            {
                Z.setBackscreen();
                Z.txtType = ZaktyMainScreen.INFO_ALERT;
                if ( lang == 1 )
                {
                    Z.renderingTextForm( "Please enter the required data" );
                }
                else
                {
                    Z.renderingTextForm( "من فضلك ادخل القيمه" );
                }
            }
            else
            {
                try
                {
                    // Both values are set on RS before saveSettings writes them. A
                    // RecordStoreException only prints its trace, and the form stays open.
                    RS.setNisab( nisab );
                    if ( Haul.getCurrentSel() == 0 )
                    {
                        RS.setHaul( 354 );
                    }
                    else
                    {
                        RS.setHaul( 365 );
                    }
                    RS.saveSettings();
                    // Leaves through the same path as the -7 key.
                    keyPressed( -7 );
                }
                catch ( RecordStoreException ex )
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setSel( Image sel )
    {
    }
}
