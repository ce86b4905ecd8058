/*
 * Runs the main screen of a J2ME zakah app. It shows a row of category icons with the saved
 * amounts for the chosen category, and routes key and pointer events to the options submenu, the
 * language overlay, a text form, a title list and the add/edit/settings screens hosted in a
 * Container. Saved entries live in the static My_Zakah array of Vectors, indexed by the selected
 * icon. That array is loaded from RS when the screen is first built and written back by
 * saveLastStatus before exit. Images are loaded by loadRes before any create* method runs. A
 * language change goes through reload, which drops the language-dependent resources and repeats
 * that same build sequence.
 */
package GalbeVik;

import MeltaNia.GForm;
import MeltaNia.GList;
import MeltaNia.GListener;
import MeltaNia.GSubMenu;
import MeltaNia.settingScreen;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

/**
 * Registers itself as the listener of the icon menu (setListener) and of the list and text form
 * (setGListener), so all screens' paint, key and pointer callbacks arrive back here.
 */
public class ZaktyMainScreen extends MenuMainCanvas implements AdvancedMenuListener, GListener{

    /**
     * Codes stored in txtType. They select the header and content that renderingTextForm and
     * renderingList show, and where the right soft key goes back to in GFKeyPressed.
     */
    public static final int HELP                = 1;
    public static final int ABOUT               = 2;
    public static final int RESULT              = 3;
    public static final int INFO_ALERT          = 4;
    public static final int DETAILS             = 5;

    /**
     * The constructor fills every slot with an empty Vector. On the first build, createMainMenu
     * then replaces the whole array with what RS.getPossesses returns. RESULT hands the full array
     * to the text form.
     */
    public static Vector My_Zakah[]= new Vector[11] ;       //Saved values, one vector per zakah category
    /**
     * Set just before renderingList or renderingTextForm is called, and read again later by
     * GFKeyPressed. It must still hold the code of the screen on display when a key arrives.
     */
    public int txtType;

    /**
     * Nine images, item1 to item9, loaded by loadRes. The submenu gets the first seven (size minus
     * 2). Elements 5/6 or 7/8 are swapped into command slots 5 and 6 depending on the current
     * view.
     */
    private Vector OptionsMenuItems=null;
    /**
     * Hosts the add, edit and settings screens. loadRes creates a new one on every call, so
     * references to the old Container are lost after reload.
     */
    private Container c;

    private Screen screen;
    private String zakah_phrase=" ";
    /**
     * Target of the right key when an INFO_ALERT text form is closed. It is used only when it is a
     * Container; renderingMainScreen resets it to this.
     */
    private Displayable backScreen;

    /**
     * Prefix for help files; GFKeyPressed appends the 1-based list index and ".txt".
     */
    private String HELP_FILENAME = "";
    private String filePath;
    private String MainFldrPath ="";
    private String commonFldrPath ="";
    private String commonwithLang ="";
    /**
     * Arabic-only titles for the DETAILS list. A selected index i also picks the heading here and
     * the file ListItem(i+1).txt, so the order must match those files.
     */
    String[] listTitles = new String[]{
            "تعريف الزكاة",  
            "المال الذى تجب فيه الزكاة",   
            "زكاة النقود",   
            "زكاة الذهب و الفضة ", 
            "زكاة الحلي",  
            "زكاة الديون",   
            "زكاة المستغلات",  
            "زكاة التجارة", 
            "زكاة الثروة الحيوانية", 
            "زكاة المعادن",    
            "زكاة الركاز"  
    };
    /**
     * Filled by loadRes in the current language. The order must match the HELP entries appended in
     * renderingList, because the list's selected index picks the heading from here.
     */
    String[] helpTitles = new String[4];
    //Images
    private Image img_header=null;
    private Image img_footer=null;
    private Image img_MainBG=null;

    private Image img_AboutHeader=null;
    private Image img_textBG=null;

    private Image img_iconSelection=null;
    private Image img_TextFooter=null;


    private Image img_dummyBG=null;
    private Image img_SubMenuSel=null;
    private Image img_Empty_Header=null;
    private Image img_OptionFooter=null;
    private Image img_subMenuBG=null;

    private Image img_valueSelection=null;

    private Image img_HelpHeader=null;
    private Image img_AlertHeader=null;

    private Image img_up=null;
    private Image img_down=null;

    private Image img_SettingForm=null;
    private Image img_SettingSel=null;

    private Image img_valuesListBG=null;

    private Image img_footer_Add = null;
    private Image img_footer_Edit = null;
    private Image img_setting_selection = null;

    private Image img_RadioSel=null;
    private Image img_RadioUnSel=null;
    private Image img_CheckBoxCh=null;
    private Image img_checkboxUn=null;
    private Image img_footer_options_back = null;

    private Image img_SCheckBox=null;
    private Image img_USCheckBox=null;
    private Image img_Settingheader=null;
    private Image img_Zakah=null;


    private Image img_Item1=null;
    private Image img_Item2=null;
    //---------------------------------------------------------------------------

    public  String E_IconNames[]={
        "Bankenotes",
        "Gold",
        "Silver",
        "Jewelry",
        "Debts",
        "Capital goods",
        "Merchandise",
        "Cattle",
        "Mineral resources",
        "Treasures"
    };

    public   String A_IconNames[]={
        "العملات",
        "الذهب",
        "الفضة",
        "الحلى",
        "الديون",
        "المستغلات",
        "التجارة",
        "الأنعام",
        "المعادن",
        "الركاز"
    };


    /**
     * Points at either the English or the Arabic array, chosen by loadRes. It is used for the icon
     * descriptions and for the header text of the add/edit screens.
     */
    public   String iconNames[] = E_IconNames;
    public   String iconsDes[]=null;

    /**
     * IconsNo images, loaded from the language folder. createMainMenu appends them to the menu in
     * this order.
     */
    private Vector icons = null;

    private GForm textForm=null;
    private GList list=null;

    private settingScreen LangScreen=null;
    public static ZakatyMidlet MID = null;

    private GSubMenu OptionsMenu=null;

    // Input values
    private Vector values = new Vector();

    public RSHandler RS = null;
    int old_subMenuIndex=0;
    /**
     * False on the first build, so createMainMenu loads saved possessions from RS. reload sets it
     * to true so the in-memory entries survive a language change.
     */
    private boolean RELOADED = false;

    private boolean blockKeys = false;

    /**
     * Static flag; IconsKeyPressed clears it on keys 6 and 1.
     */
    public static boolean MAIN = true;
    
    /**
     * Order matters. loadRes must come first because every create* method uses the loaded images
     * and the Container. The vectors are created before createMainMenu, which may replace the
     * array with stored data. Finally the main screen is made current.
     */
    public ZaktyMainScreen(ZakatyMidlet ZakatyMID, RSHandler RS) {

        MID = ZakatyMID;
        this.RS=RS;

        loadRes();

        RELOADED = false;

        for(int i=0; i<My_Zakah.length; i++){
            My_Zakah[i]=new Vector();    // Creat & initialize the vector to save the values of Zakah
        }

        createMainMenu();
        createTextForm();
        createLangScreen();
        createSubMenu();
        createGList();
        backScreen = this;
        renderingMainScreen();
    }

    /**
     * Builds a fresh GList styled with the shared images. Any exception is printed and leaves list
     * as null or partly set up.
     */
    private void createGList() {

        try{

            list=null;
            list = new GList();
            list.setDummyBG(img_textBG);
            list.setBackGround(img_MainBG);
            list.setSelection(img_setting_selection);
            list.setHeader(img_Empty_Header);
            list.setFooter(img_OptionFooter);
            list.setScrollArrows(img_up, img_down);
            list.setLanguage(RS.getLanguage());
            list.setGListener(this);

        }catch(Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Clears entries and resets the selection so an index from the previous use cannot carry over.
     * HELP fills four entries in the current language; DETAILS fills the Arabic titles. Any other
     * txtType shows an empty list.
     */
    private void renderingList( ){

        list.removeAll();
        list.resetSelectedIndex();
        if(txtType == HELP){

            list.setHeader(img_HelpHeader);
            list.setLanguage(RS.getLanguage());
            if( RS.getLanguage() == 0 ){
                list.append("مقدمة");
                list.append("حساب الزكاة");

                list.append("خيارات");
                list.append("إنهاء البرنامج");
            }else{
                list.append("Introduction");
                list.append("Calculating Zakah");

                list.append("Options");
                list.append("Exiting Zakaty");
            }
        }else if (txtType ==DETAILS){

            // Forced to Arabic because listTitles exists only in Arabic, whatever the app language
            // is.
            list.setLanguage(0);
            list.setHeader(img_header);

            for(int i =0; i< listTitles.length; i++){
                list.append(listTitles[i]);

            }

        }
        // Run after all appends so the list lays out the entries it now holds.
        list.calculate();
        MID.getDisplay().setCurrent(list);
    }



    /**
     * Refreshes the descriptions, clears both lists and re-appends the icons from the icons
     * vector. createMenu is called last, once the listener and language are set. Because of this,
     * reload can call it again after loading new images.
     */
    private void createMainMenu(){

           setTXTBG(img_valuesListBG);
           setScrollarrows(img_up,img_down);
           setItemsDes(iconNames);
           resetIList();
           resetVList();

           // Replaces the static array reference itself, not the contents of the Vectors made in
           // the constructor.
           if(!RELOADED)
           My_Zakah = RS.getPossesses();

           freeIconsList();
           for(int i=0; i<IconsNo; i++){
               appendIcon((Image)icons.elementAt(i));
           }
           setListener(this);
           setLanguage(RS.getLanguage());
           createMenu(img_MainBG,img_iconSelection,img_valueSelection, img_footer, img_header);
    }

    /**
     * Adds only the first size-2 images (seven of nine). The resulting command indexes 0 to 6 are
     * the cases handled by optionsMenuFire.
     */
    private void createSubMenu(){

        try{
                OptionsMenu = null;

                OptionsMenu =  new GSubMenu(RS.getLanguage(),img_dummyBG, img_SubMenuSel, img_OptionFooter, img_subMenuBG);
                // The last two items, elements 7 and 8, are used only as swap-in images by
                // renderingSubMenu.
                for(int i=0;i<OptionsMenuItems.size()-2;i++){
                    OptionsMenu.addCommand((Image)OptionsMenuItems.elementAt(i));
                }

            }catch(Exception ex){
                ex.printStackTrace();
        }
    }

     /**
      * Each call creates a new overlay, so the old overlay's selection state is lost.
      */
     private void createLangScreen(){
        try{

                LangScreen=null;
                LangScreen = new settingScreen(img_dummyBG, img_SettingForm, img_SettingSel, img_OptionFooter);

            }catch(Exception ex){
                ex.printStackTrace();
            }
    }

    /**
     * Each call creates a new form in the current RS language. Any exception is printed and the
     * field stays null.
     */
    private void createTextForm(){
        try{
            textForm=null;
            textForm =   new GForm(RS.getLanguage());
            textForm.setBackGround(img_MainBG);
            textForm.setTXTBG(img_textBG);
            textForm.setFooter(img_TextFooter);
            textForm.setScrollArrows(img_up,img_down);
            textForm.setGListener(this);

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the value panel for the selected icon. Debts and Merchandise rows show a sign from
     * getDebtStatus: status 1 with a value of -250.0 prints "-" and 250.0, because the value is
     * multiplied by -1.0. Cattle rows show the type and the count cast to int, so 40.0 sheep
     * prints "Sheep 40". Other categories print the raw double.
     */
    public void renderingMainScreen(){

        backScreen = this;

        removeAllValues();
        // The nisab and footer are reapplied each time, because the screen may have changed since
        // the last render.
        setNisab(RS.getNisab());
        setFooter(img_footer);

        setZakahImage(img_Zakah);
        // This is the same Vector object held in My_Zakah, not a copy. Deleting from values in
        // optionsMenuFire therefore changes the data that saveLastStatus stores.
        values =  My_Zakah[getIselectedIndex()];

        // The placeholder phrase is set only when the category has no entries. It is English when
        // the language is 1 and Arabic otherwise.
        if(values.size() == 0 ){

            if(RS.getLanguage() == 1)
              setZakahPhrase("0.0 balance");

          else{
             setZakahPhrase("لا يوجد رصيد");
          }
        }

        /* add value here */

        String str = "";
        for(int i = 0; i < values.size(); i++ ){
            Possess p = (Possess)values.elementAt(i);
            if( getIselectedIndex() == Possess.DEBTS || getIselectedIndex() == Possess.MERCHANDISE ){

                if(p.getDebtStatus() == 0)
                    str ="   +      "+p.getValue();
                else if(p.getDebtStatus() == 1)
                   str = "   -      "+p.getValue()*-1.0;

            }else{
                if (getIselectedIndex() == Possess.CATTLE ){

                    if(RS.getLanguage()==1)
                    {
                        if(p.getCattleType() == Possess.CAMELS)
                            str = " Camels  "+(int)p.getValue();
                        else  if(p.getCattleType() == Possess.Sheeps)
                            str = " Sheep   "+(int)p.getValue();
                        else  if(p.getCattleType() == Possess.COWS)
                            str = " Cows   "+(int)p.getValue();
                    }else{
                        if(p.getCattleType() == Possess.CAMELS)
                            str = "   الإبل   "+(int)p.getValue();
                        else  if(p.getCattleType() == Possess.Sheeps)
                            str = "   الأغنام   "+(int)p.getValue();
                        else  if(p.getCattleType() == Possess.COWS)
                            str = "   الأبقار   "+(int)p.getValue();
                    }

                }else{
                    str ="    "+p.getValue();
                }

            }

            // Rows are appended in vector order. optionsMenuFire maps the selected row back to the
            // vector from the far end.
            appendValue(str);
        }

        MID.getDisplay().setCurrent(this);
    }

    /**
     * Swaps the images in command slots 5 and 6 on every paint. View 0 uses items 6 and 7; any
     * other view uses items 8 and 9.
     */
    private void renderingSubMenu(Graphics g,int W,int h){

        if(OptionsMenu!=null){ 

            if(getCurrentView() == 0){
                OptionsMenu.updateCommand((Image)OptionsMenuItems.elementAt(5), 5);
                OptionsMenu.updateCommand((Image)OptionsMenuItems.elementAt(6), 6);
            }else{

                OptionsMenu.updateCommand((Image)OptionsMenuItems.elementAt(7), 5);
                OptionsMenu.updateCommand((Image)OptionsMenuItems.elementAt(8), 6);
            }

            OptionsMenu.paint(g, W, h);
        }
    }

    private void renderingLangScreen(Graphics g,int W,int H){

        if(LangScreen!=null){

            LangScreen.paint(g, W, H);
        }
    }

    /**
     * Makes the Container the return target, so closing an alert goes back to the add/edit screen
     * instead of the main screen.
     */
    public void setBackscreen(){
        backScreen = c;
    }

    /**
     * A null text builds generated content: the version for ABOUT, or all saved entries plus nisab
     * and haul for RESULT. A non-null text is shown as given for INFO_ALERT, DETAILS and HELP.
     * With null text and DETAILS or HELP, such as a failed file read, str stays "" and an empty
     * page is shown.
     */
    public void renderingTextForm(String text){

        String str="";
        textForm.setFooter(img_TextFooter);


        if(textForm!=null && text==null ){
            textForm.removeString();
            if(txtType == ABOUT){
               textForm.setHeader(img_AboutHeader);
               // Reads the MIDlet-Version attribute from the application descriptor or manifest.
               str = MID.getAppProperty("MIDlet-Version");
               textForm.aboutContent(str);
               str = null;
            }else if(txtType == RESULT){
               textForm.setHeader(img_header);
               textForm.ResultContent(My_Zakah);
               textForm.setNisab(RS.getNisab());
               textForm.setHaul(RS.getHaul());
                str = null;
            }
        }else if(text!=null && txtType == INFO_ALERT ){

              textForm.setHeader(img_AlertHeader);
              str=text;

        }else if(text!=null && ( txtType == DETAILS || txtType == HELP ) ){
            textForm.setHeader(img_Empty_Header);

            if(txtType == HELP){
                // Uses the list's current selection, so the list must not be reset between the key
                // press and this call.
                textForm.setTextHeader(helpTitles[list.getSelectedIndex()]);
            }else{
                textForm.setTextHeader(listTitles[list.getSelectedIndex()]);
            }

            str=text;

        }

        // Trimmed so leading or trailing whitespace from the text files is not laid out.
        if(str!=null)
            textForm.setFullString(str.trim());
        else
            textForm.setFullString(null);

        MID.getDisplay().setCurrent(textForm);
    }

    /**
     * Builds a new AppSettingScreen each time with this as its back screen, and gives it the
     * canvas size before attaching it to the Container. The header text is blanked so a category
     * name from an earlier add screen does not remain.
     */
    private void renderingSettingForm(){
       backScreen = this;

       screen = new AppSettingScreen(MID, backScreen, Lang, img_setting_selection, RS);
       c.setFooter(img_footer_Edit);
       c.setHeader(img_Settingheader);
       c.setHeaderText("");
       screen.setRadioImages(img_RadioSel, img_RadioUnSel);
       screen.setCheckBoxImages(img_SCheckBox, img_USCheckBox);
       screen.setHIGHT(getHeight());
       screen.setWIDTH(getWidth()); 
       c.setScreen(screen);
       MID.getDisplay().setCurrent(c);
    }

    /**
     * A width of exactly 320 selects the landscape folders; any other width selects portrait.
     * Language 1 selects EN and anything else AR. For example, width 240 with language 0 gives
     * portraite/AR for the language images and common/AR for icons. Each image is loaded only
     * while its field is null, so reload re-reads just the fields it cleared.
     */
    private void loadRes() {

              
            String iconsPath ="";
            if(getWidth() != 320 ){
                commonFldrPath = "/Res/QVGA/common";
                MainFldrPath = "/Res/QVGA/portraite";

                if(RS.getLanguage() ==1 ){

                   iconNames=E_IconNames;
                   filePath = "/Res/QVGA/portraite/EN";
                   commonwithLang = "/Res/QVGA/common/EN";
                }else{
                   iconNames=A_IconNames;
                   filePath = "/Res/QVGA/portraite/AR";
                   commonwithLang = "/Res/QVGA/common/AR";
                }

            }else if(getWidth() == 320 ){

                commonFldrPath = "/Res/QVGA/common";
                MainFldrPath = "/Res/QVGA/landscape";

                if(RS.getLanguage() ==1 ){

                   iconNames=E_IconNames;
                   filePath = "/Res/QVGA/landscape/EN";
                   commonwithLang = "/Res/QVGA/common/EN";
                }else{
                   iconNames=A_IconNames;
                   filePath = "/Res/QVGA/landscape/AR";
                   commonwithLang = "/Res/QVGA/common/AR";
                }

            }

            // Icons and option item images come from the language-specific common folder, because
            // they carry text.
            iconsPath=commonwithLang;
            if(RS.getLanguage() ==1 ){

                HELP_FILENAME = "/Res/TXT/EN/help";
            }else{
                HELP_FILENAME = "/Res/TXT/AR/help";
            }



            try{
                if(img_up==null){
                     img_up = Image.createImage(commonFldrPath+"/up.png");

                }
                if(img_down==null){
                     img_down = Image.createImage(commonFldrPath+"/down.png");
                }
                if(img_iconSelection==null){
                     img_iconSelection = Image.createImage(commonFldrPath+"/icon-selection.png");
                }
                 if(img_valueSelection==null){

                     img_valueSelection = Image.createImage(MainFldrPath+"/list-selection.png");
                }
                if(img_valuesListBG==null){

                     img_valuesListBG = Image.createImage(MainFldrPath+"/list-background.png");

                }
                if(img_header==null){

                     img_header = Image.createImage(filePath+"/header-zakaty.png");

                }
                if(img_footer==null){

                     img_footer = Image.createImage(filePath+"/footer-options+exit.png");
                }

                 if(img_MainBG==null){

                         img_MainBG = Image.createImage(MainFldrPath+"/background.jpg");

                }
                if(img_SettingForm==null){

                     img_SettingForm = Image.createImage(MainFldrPath+"/language settings.png");

                }
                if(img_SettingSel==null){


                     img_SettingSel = Image.createImage(MainFldrPath+"/language-selection.png");

                }
                 if(img_dummyBG==null){

                       img_dummyBG = Image.createImage(MainFldrPath+"/dimming-layer.png");
                }

                  if(img_subMenuBG==null){

                          img_subMenuBG = Image.createImage(commonFldrPath+"/Options_menu_BG.png");

                }


                 if(img_SubMenuSel==null){

                     img_SubMenuSel = Image.createImage(commonFldrPath+"/options-menu-selection.png");
                }
                if(img_OptionFooter==null){

                     img_OptionFooter = Image.createImage(filePath+"/footer+back+select.png");
                }
               if(OptionsMenuItems==null){
                    OptionsMenuItems = new Vector();
                    // Loads all nine item images. createSubMenu and renderingSubMenu index into
                    // the full set.
                    for(int i=0;i<9;i++){

                            OptionsMenuItems.addElement(Image.createImage(iconsPath+"/item"+(i+1)+".png"));

                    }
               }
                if(img_TextFooter==null){

                     img_TextFooter = Image.createImage(filePath+"/footer+back.png");

                }
                 if(img_AboutHeader==null){

                     img_AboutHeader = Image.createImage(filePath+"/header-about.png");
                }

                if(img_textBG==null){

                      img_textBG = Image.createImage(MainFldrPath+"/dialog-box.png");

                }
                 if(img_HelpHeader==null){

                     img_HelpHeader = Image.createImage(filePath+"/header-help.png");

                }
                if(img_AlertHeader==null){


                     img_AlertHeader = Image.createImage(filePath+"/header-alert.png");

                }
                if(icons==null){
                    icons = new Vector();
                    for(int i=0;i<IconsNo;i++){
                        icons.addElement(Image.createImage(iconsPath+"/icon"+(i+1)+".png"));

                    }
                }
                if(img_Empty_Header==null){

                     img_Empty_Header= Image.createImage(MainFldrPath+"/empty-header.png");

                }
                if(img_setting_selection==null){

                     img_setting_selection = Image.createImage(MainFldrPath+"/Form-Selection.png");

                }
                if(img_RadioSel == null){

                       img_RadioSel = Image.createImage(commonFldrPath+"/radio-checked.png");
                }
                if(img_RadioUnSel== null){

                       img_RadioUnSel = Image.createImage(commonFldrPath+"/radio-unchecked.png");


                }
               if(img_footer_Add == null){

                    img_footer_Add = Image.createImage(filePath+"/footer-add+back.png");


                }

               if(img_footer_Edit == null){

                    img_footer_Edit =   Image.createImage(filePath+"/footer-save+back.png");

                }

                 if(img_footer_options_back == null){

                     img_footer_options_back = Image.createImage(filePath+"/footer-options+back.png");

                }

                 if(img_SCheckBox == null){

                     img_SCheckBox = Image.createImage(commonFldrPath+"/checked.png");

                }

                 if(img_USCheckBox == null){

                     img_USCheckBox = Image.createImage(commonFldrPath+"/unchecked.png");
                }

                if(img_Settingheader == null){

                      img_Settingheader = Image.createImage(filePath+"/settings.png");

                }

                //help titles
                if(RS.getLanguage() ==0 ){

                  helpTitles[0] = "مقدمة" ;
                  helpTitles[1] =  "حساب الزكاة";

                  helpTitles[2] =  "خيارات";
                  helpTitles[3] = "إنهاء البرنامج";

                }else{

                  helpTitles[0] =  "Introduction";
                  helpTitles[1] = "Calculating Zakah";

                  helpTitles[2] =  "Options";
                  helpTitles[3] = "Exiting Zakaty";

                }
                // Recreated on every call, so a reload drops any screen attached to the old
                // Container.
                c = new Container(RS.getLanguage()) ;
                c.setBG(img_MainBG);
                c.setHeader(img_Empty_Header);
                
            }catch(Exception ex){
                ex.printStackTrace();
            }catch(Throwable th){
                th.printStackTrace();
            }
    }


    /**
     * Reads one byte at a time into chars and turns them back into bytes for Windows1256.resolve.
     * A missing resource prints a message; the read then throws, the catch prints a second message
     * and null is returned.
     */
    private String readTextFile(String fileName){

        InputStream is = this.getClass().getResourceAsStream(fileName);
        if (is == null){
            System.out.println("IS be null");
        }
        try{
            StringBuffer sb = new StringBuffer();
            int i=0;
            while ((i = is.read()) != -1)
            {
                sb.append((char) i);
            }
            is.close();
            return Windows1256.resolve(sb.toString().getBytes());
        }catch(Exception e){
            System.out.println("Unable to create stream");
        }
        return null;
    }

    /**
     * Linear search of GListener.LEFTKEY; the first match ends the loop.
     */
    private boolean isLeftkey(int key)
    {
        boolean flag = false;
        for(int i = 0 ; i < GListener.LEFTKEY.length ; i++)
        {
            if( key == GListener.LEFTKEY[i])
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Compares the key against the entries of GListener.RIGHTKEY.
     */
    private boolean isRightkey(int key)
    {
        boolean flag = false;
        for(int i = 0 ; i < GListener.LEFTKEY.length ; i++)
        {
            if( key == GListener.RIGHTKEY[i])
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Draws at most one overlay; the submenu takes precedence over the language screen when both
     * report shown.
     */
    public void GFPaint(Graphics g, int Width, int Height)
    {
        if(GSubMenu.isShown())
        {
            renderingSubMenu(g, Width, Height);
        }
        else if(settingScreen.isShown())
        {
            renderingLangScreen(g, Width, Height);
        }
    }

    /**
     * Key 8 opens the add screen for the selected icon. Keys 6 and 1 clear MAIN and re-render the
     * value panel for the new selection.
     */
    public void IconsKeyPressed(int key)
    {
        if(key==6 || key == 1){
            MAIN = false;
            renderingMainScreen();
        }else if(key== 8)
            iconsFire();

        repaint();
    }

    public void ValuesKeyPressed(int key)
    {
        if(key== 8)
            valuesFire();
    }

    /**
     * Key 8 runs the highlighted command; any other key is passed to the submenu for navigation.
     */
    public void SubMenuKeyPressed(int key)
    {
        if(key== 8)
            optionsMenuFire();
        else
            OptionsMenu.keyPressed(key);
    }

    /**
     * Key 8 applies the highlighted language; any other key moves the selection inside the
     * overlay.
     */
    public void langKeyPressed(int key)
    {
        if(key== 8)
            LanguageScreenFire();
        else
            LangScreen.keyPressed(key);
    }

    /**
     * Left soft key: it fires the open submenu, is ignored while the text form is current, applies
     * the language overlay, or else opens the submenu. Right soft key: it closes the language
     * overlay first, then the submenu. Only when neither is open does it save and exit.
     */
    public void SoftKeyPressed(int key)
    {
        if(isLeftkey(key))
        {
            if(GSubMenu.isShown())
            {
                optionsMenuFire();
            }
            else
            {
                if(MID.getDisplay().getCurrent().equals(textForm))
                    return;

                if(settingScreen.isShown())
                {
                    LanguageScreenFire();
                }
                else
                {
                    if(!GSubMenu.isShown())
                        OptionsMenu.Open();
                }
            }
            repaint();
        }
        else
        {
            if(settingScreen.isShown())
            {
                LangScreen.Close();
                repaint();
            }
            else if(GSubMenu.isShown())
            {
                OptionsMenu.Close();
                repaint();
            }
            else
            {
                // Saved before destroyApp, so entries added in this session reach the record
                // store.
                saveLastStatus();
                MID.destroyApp(false);
                MID.notifyDestroyed(); 
            }
        }
    }

    /**
     * Settings are stored first. The possessions store is then deleted and reopened so the saved
     * entries replace old records instead of adding to them. A RecordStoreException at any step is
     * printed and the remaining steps are skipped.
     */
    public void saveLastStatus()
    {
        try
        {
            RS.saveSettings();
            RS.deleteRecStore();
            RS.openRecStore();
            RS.savePossesses(My_Zakah);
            RS.closeRecStore();
        }
        catch(RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Same overlay order as GFPaint; the submenu is drawn in preference to the language screen.
     */
    public void AMPaint(Graphics g, int W, int H)
    {
        if(GSubMenu.isShown())
        {
            renderingSubMenu(g, W, H);
        }
        else if(settingScreen.isShown())
        {
            renderingLangScreen(g, W, H);
        }
    }

    /**
     * Cases follow the order of the seven submenu commands. In view 0, commands 0 and 1 add a
     * value and show the result; in the value view, they edit and delete the selected value.
     */
    private void optionsMenuFire(){

        switch(OptionsMenu.getSelectedIndex()){
            case 0://new value / edit value
                if(getCurrentView() == 0)
                {
                      OptionsMenu.Close();
                      renderingAddScreen(0);
                }
                else
                {
                      OptionsMenu.Close();
                      renderingAddScreen(1);
                }
                break;
            case 1://result / delete value
                if(getCurrentView() == 0)
                {
                    txtType = RESULT;
                    renderingTextForm(null);
                }
                else{
                    // The row index counts from the far end of the vector. With three values and
                    // row 0 selected, element 2 is removed. Because values is the My_Zakah vector,
                    // the change is saved on exit.
                    int sz = values.size();
                    values.removeElementAt(  ( sz - 1 ) - getVselectedIndex()  ) ;
                    OptionsMenu.Close();
                    // The value list is reset before re-rendering so the old selection cannot
                    // point past the shortened list.
                    resetVList();
                    renderingMainScreen();
                }
                break;
            case 2://Details
               txtType = DETAILS;
               OptionsMenu.Close();
               renderingList();
               break;
            case 3://Settings
                OptionsMenu.Close();
                renderingSettingForm();
                break;
            case 4://Language
                OptionsMenu.Close();
                // Preselects the active language, so firing without moving shows the "already"
                // alert.
                LangScreen.setSelectedIndex(RS.getLanguage());
                    LangScreen.Open();
                    repaint();
                break;
            case 5://Quick Help
               txtType = HELP;
               OptionsMenu.Close();
               renderingList();
               break;
            case 6:// About
                 txtType = ABOUT;
                 renderingTextForm(null);
                break;
            default:break;
        }


    }

    /**
     * The treasures entry is taken at 20 percent on its own; all other totals are summed. If the
     * sum is below 85 times the nisab the zakah is 0. Otherwise a haul of 365 takes 2.577 percent
     * and any other value 2.5 percent. Example: a sum of 10000, nisab 50 and haul 354 give 250,
     * plus 200 from a treasure of 1000, for 450.
     */
    private double zakahCalculate(){

        double Total_Value=0;
        double rekaz_val=0;

        for(int i=0; i<Total_Values.length; i++){
            if(i == Possess.TREASURES ){

                rekaz_val = (Total_Values[i]*20.0)/100.0;
            }
            else{
                Total_Value += Total_Values[i];
            }
        }
        if( Total_Value < 85.0*RS.getNisab() ){
            Total_Value=0;
        }

        else if( RS.getHaul() == 365 ){
            // The float cast drops precision to single precision before the division.
            Total_Value = (float)(Total_Value*2.577) / 100;
        }
        else{
            Total_Value = (float)(Total_Value*2.5) / 100;
        }
        return Total_Value + rekaz_val;
    }


    /**
     * INFO_ALERT is set first so that an "already selected" message uses the alert header.
     * Choosing the other language stores it in RS and rebuilds the screen through reload.
     */
    private void LanguageScreenFire(){
        txtType = INFO_ALERT;
       switch(LangScreen.getSelectedIndex()){
            case 0:
                if(RS.getLanguage()==0)
                    renderingTextForm("اللغة الحالية هي العربية");
                else{
                    RS.setLanguage(0);
                    LangScreen.Close();
                    reload();
                    repaint();
                }
                break;
            case 1:
                if(RS.getLanguage()==1){
                    renderingTextForm("The language is already English");
                }else{
                    RS.setLanguage(1);
                    LangScreen.Close();
                    reload();
                    repaint();
                }
                break;
            default:break;
        }


    }

    /**
     * Clears every image whose file path depends on the language, plus the option items and icons.
     * Width-only images are kept. After loadRes refills them, RELOADED keeps the in-memory entries
     * from being replaced by stored data. The build order then matches the constructor.
     */
    private void reload() {

         OptionsMenuItems=null;
         img_AlertHeader=null;
         img_HelpHeader=null;
         img_AboutHeader=null;
         img_footer=null;

         icons = null;
         iconsDes=null;
         img_TextFooter=null;
         img_OptionFooter=null;
         img_Settingheader=null;
         img_footer_Add = null;
         img_footer_Edit = null;
         img_footer_options_back = null;
         img_header=null;

         OptionsMenu=null;
         textForm=null;

         backScreen = null;
         c = null;
         list=null;
         screen = null;
         System.gc();

         loadRes();
         RELOADED = true;
         createMainMenu();
         createTextForm();
         createLangScreen();
         createSubMenu();
         createGList();

         renderingMainScreen();

    }

    /**
     * Closes the submenu in case it was open, then opens the add screen for the selected icon.
     */
    private void iconsFire(){

      OptionsMenu.Close();
      renderingAddScreen(0);
    }

    /**
     * Public wrapper around the inherited selected-value index.
     */
    public int getSelectedVIndex(){
        return getVselectedIndex();
    }

    /**
     * Mode 0 builds an add screen and mode 1 an edit screen for the selected category. The
     * position of the mode argument differs between screen constructors. Debts, Merchandise and
     * Cattle also get radio images. The Container header shows the category name, with the add
     * footer for mode 0 and the save footer for mode 1.
     */
    private void renderingAddScreen(int Mode){

        if(Mode==0){

            switch(getIselectedIndex()){
             case 0: /* Bankenotes  */

                screen=new BankenotesScreen(MID, this, RS.getLanguage(), 0, img_setting_selection);
                break;

            case 1: /* Gold  */

                screen = new GoldScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                break;

            case 2: /* Silver  */

                screen = new SilverScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                break;

            case 3: /* Jewellery  */

                screen= new JewelryScreen(MID, this, RS.getLanguage(),0, img_setting_selection);
                break;

            case 4: /* Debts  */

                screen=new DebtScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                screen.setRadioImages(img_RadioSel, img_RadioUnSel);
                break;


            case 5: /* Capital Goods  */

                screen= new CapitalGoods(MID, this, RS.getLanguage(),0 , img_setting_selection);
                break;

            case 6: /* Merchandise  */

                screen=new MerchandiseScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                screen.setRadioImages(img_RadioSel, img_RadioUnSel);

                 break;


            case 7 : /* Cattles  */

                screen=new CattleScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                screen.setRadioImages(img_RadioSel, img_RadioUnSel);
                break;

            case 8 : /* Minerals  */

                screen=new MineralScreen(MID, this, RS.getLanguage(), img_setting_selection, 0);
                break;

            case 9 :  /* Treasures  */

                screen=new TreasureScreen(MID, this, RS.getLanguage(), 0 , img_setting_selection);
                break;
            default:break;
        }
            // Tells the screen which category slot of My_Zakah it works on.
            screen.setFormID(getIselectedIndex());
            c.setHeader(img_Empty_Header);
            c.setHeaderText(iconNames[getIselectedIndex()]);
            c.setFooter(img_footer_Add);
        }else{
                switch (getIselectedIndex()) {

                    case 0: /* Bankenotes  */

                        screen = new BankenotesScreen(MID, this, RS.getLanguage(), 1, img_setting_selection);
                        break;

                    case 1: /* Gold  */

                        screen = new GoldScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        break;

                    case 2: /* Silver  */

                        screen = new SilverScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        break;

                    case 3: /* Jewellery  */

                        screen = new JewelryScreen(MID, this, RS.getLanguage(), 1, img_setting_selection);
                        break;

                    case 4: /* Debts  */

                        screen = new DebtScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        screen.setRadioImages(img_RadioSel, img_RadioUnSel);
                        break;

                    case 5: /* Capital Goods  */

                        screen = new CapitalGoods(MID, this, RS.getLanguage(), 1, img_setting_selection);
                        break;

                    case 6: /* Merchandise  */

                        screen = new MerchandiseScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        screen.setRadioImages(img_RadioSel, img_RadioUnSel);

                        break;


                    case 7: /* Cattles  */

                        screen = new CattleScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        screen.setRadioImages(img_RadioSel, img_RadioUnSel);
                        break;

                    case 8: /* Minerals  */

                        screen = new MineralScreen(MID, this, RS.getLanguage(), img_setting_selection, 1);
                        break;

                    case 9: //Treasures

                        screen = new TreasureScreen(MID, this, RS.getLanguage(), 1, img_setting_selection);
                        break;
                    default:
                        break;
                }

            screen.setFormID(getIselectedIndex());
            c.setHeader(img_Empty_Header);
            c.setHeaderText(iconNames[getIselectedIndex()]);
            c.setFooter(img_footer_Edit);
        }

        // The size is passed before the screen is attached, so the Container shows it with the
        // canvas dimensions.
        screen.setHIGHT(getHeight());
        screen.setWIDTH(getWidth());
        c.setScreen(screen);
        MID.getDisplay().setCurrent(c);

    }

    /**
     * Replaces the reference only; renderingMainScreen re-points values at the selected My_Zakah
     * slot on its next call.
     */
    public void setValues(Vector V){
       values = V;
    }
    public Vector getValues(){
       return values;
    }

    /**
     * Opens the edit screen for the category of the selected value.
     */
    private void valuesFire(){
      renderingAddScreen(1);
    }

    /**
     * Right key on the text form: both overlays are closed, then control returns to the Container
     * for an alert raised from it, to the list for DETAILS or HELP, or else to the main screen.
     * Key 8 or the left key on the list opens the matching file. For example, DETAILS row 2 opens
     * /Res/TXT/Des/ListItem3.txt, and English HELP row 0 opens /Res/TXT/EN/help1.txt.
     */
    public void GFKeyPressed(int key)
    {
        if(isRightkey(key))
        {
            if(MID.getDisplay().getCurrent().equals(textForm))
            {
                OptionsMenu.Close();
                LangScreen.Close();

                // An alert from the language overlay leaves backScreen as this, so it falls
                // through to renderingMainScreen.
                if(txtType == INFO_ALERT && backScreen instanceof Container )
                {
                    MID.getDisplay().setCurrent(backScreen);
                }
                else
                if(txtType == DETAILS || txtType == HELP){

                    renderingList();
                }else
                    renderingMainScreen();
            }else
                if(MID.getDisplay().getCurrent().equals(list)){
                    renderingMainScreen();
            }
        }else
            if((key== 8 || isLeftkey(key) )&& MID.getDisplay().getCurrent().equals(list))
            {
                if(txtType == DETAILS)
                {
                    String des=readTextFile("/Res/TXT/Des/ListItem"+(list.getSelectedIndex()+1)+".txt");
                    renderingTextForm(des);
                }
                else if(txtType == HELP){

                    String helpContent=readTextFile(HELP_FILENAME+(list.getSelectedIndex()+1)+".txt");
                    renderingTextForm(helpContent);
                }
            }
    }

    /**
     * The hit box is the band just above the footer, as tall as seven item images and as wide as
     * one. With height 320, item height 30 and footer 40, y must be between 70 and 280.
     */
    private boolean isSubMenuSel(int x,int y){

        if( y>getHeight()-(((Image)OptionsMenuItems.elementAt(0)).getHeight()*(OptionsMenuItems.size()-2)
                 +img_footer.getHeight()) && y<getHeight()-img_footer.getHeight() &&
            x < ((Image)OptionsMenuItems.elementAt(0)).getWidth())

            return true;
        else
            return false;
    }

    /**
     * The form is centred and its hit box begins one selection row below its top. On a 240x320
     * screen with a 200x120 form and a 30-pixel row, the box is x 20 to 220 and y 130 to 220.
     */
    private boolean isSettingScreenSel(int x,int y){

        int settingStartX = getWidth()/2 - img_SettingForm.getWidth()/2;
        int settingStartY = getHeight()/2 -(img_SettingForm.getHeight()/2 - img_SettingSel.getHeight()) ;
        int settingEndX = getWidth()/2 + img_SettingForm.getWidth()/2;
        int settingEndY = getHeight()/2 + img_SettingForm.getHeight()/2;

        if( y>settingStartY && y<settingEndY && x>settingStartX && x<settingEndX)

            return true;
        else
            return false;
    }
    /**
     * When a pointer press event occurs this method is called
     * @param x the x coordinate of the mouse
     * @param y the y coordinate of the mouse
     */

        public void AMPointerPressed(int x, int y){

        // Only moves the highlight; the command runs on release. With the submenu starting at 70
        // and 30-pixel rows, a press at y 130 selects index (130-70)/30 = 2.
        if(GSubMenu.isShown() && isSubMenuSel(x, y))
        {
                int subMenuIndex=(y-(getHeight()-(img_SubMenuSel.getHeight()*(OptionsMenuItems.size()-2)+img_footer.getHeight()))) /img_SubMenuSel.getHeight();
                OptionsMenu.setSelectedIndex(subMenuIndex);
                repaint();
        }
        else if(settingScreen.isShown() && isSettingScreenSel(x, y))
        {
                // Row 0 is the first language. Indexes above 1 are ignored because only two
                // languages exist; for example, y 195 gives (195-130)/30 = 2 and is ignored.
                int settingIndex=(y - ( getHeight()/2 -(img_SettingForm.getHeight()/2 - img_SettingSel.getHeight()) ))/img_SettingSel.getHeight();

                if(settingIndex>1)
                    return;
                LangScreen.setSelectedIndex(settingIndex);
                repaint();
        }
        else
        {
            // A tap outside the overlays in icon view re-renders the values, since it may have
            // changed the selected icon.
            if(getCurrentView() == 0)
                renderingMainScreen();
        }
    }


        /**
         * Fires the entry highlighted by the preceding press, provided the release also lands
         * inside the same overlay's hit box.
         */
        public void AMPointerRealesed(int x, int y){

        if(GSubMenu.isShown() && isSubMenuSel(x, y))
        {
                  optionsMenuFire();
                  repaint();
        }
        else if(settingScreen.isShown() && isSettingScreenSel(x, y))
        {
                      LanguageScreenFire();
                      repaint();
        }
        else
        {
           if(getCurrentView() == 0)
                renderingMainScreen();
        }
    }


    /**
     * With the submenu closed, dragging in icon view re-renders the values for any new icon
     * selection.
     */
    public void AMPointerDragged(int x, int y){

        if( !GSubMenu.isShown() ){

           if( getCurrentView() == 0)
                renderingMainScreen();
        }

    }
}
