/*
 * Draws a full-screen text page with a header, a footer and scroll arrows, and shows one of three
 * contents: wrapped free text, a zakah result built from grouped possessions, or an about page.
 * Text goes through initString, which mirrors brackets for Arabic text, wraps it into
 * MyStringWrabbed and sets SCROLL. paint then shows NumberOfLines lines starting at CurrentLine,
 * and the key and pointer handlers move CurrentLine. The ABOUT and RESULT flags choose the
 * content: ResultContent and aboutContent set them, and a non-null setFullString clears both. In
 * result mode each paint recomputes the totals and rebuilds the line array, reusing initString
 * along the way, so FullString and MyStringWrabbed act as shared scratch state.
 */
package MeltaNia;

import GalbeVik.ArabicUtils;
import GalbeVik.Possess;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GForm extends Canvas {

	/**
	 * Screen size cached by init and refreshed on each paint; CleanBG, the arrows and the footer
	 * position read these fields instead of calling getWidth and getHeight.
	 */
	int Width = 0;
	int lineWidth = 0;

	int lineHeight = 0;
	int Height = 0;
	/**
	 * 0 picks the Arabic about strings and a right-aligned header; the about page uses English for
	 * any other value, while the header is left-aligned only when the value is exactly 1.
	 */
	int lang;
	String Header_Text = "";

	boolean ABOUT = false;
	boolean RESULT = false;
	boolean SCROLL = false;
	/**
	 * Five about-page lines filled by aboutContent, which also sets ABOUT; drawAbout draws every
	 * slot.
	 */
	String[] des = new String[5];
	Image BackGround = null;
	Image Header = null;
	Image Footer = null;
	Image TXTBG = null;
	String[] HelpWrabbed;
	boolean ArabicContent = false;
	Image img_upArrow = null;
	Image img_downArrow = null;

	private int WrappingRight = 2;

	Vector myWrabbed = new Vector();
	String stVer;
	String stBuild;
	String FullString = null;
	String[] MyStringWrabbed = null;
	/**
	 * Index of the first visible wrapped line; it is -1 until init sets it to 0, and removeString
	 * resets it to 0.
	 */
	private int CurrentLine = -1;
	private int NumberOfLines = -1;
	double RekazVal = 0;
	double MineralVal = 0;
	/**
	 * 0 means right-aligned text with Arabic labels and 1 means left-aligned text with English
	 * labels; DrawImageTXT overrides it from the first line's content, and ResultContent resets it
	 * to lang.
	 */
	private int Direction = 0;
	private GListener gListener;
	/**
	 * Possessions grouped by category and indexed by the Possess category constants;
	 * zakahCalculate walks every slot, so every slot must hold a Vector.
	 */
	Vector[] Possesses;
	/**
	 * 365 selects the 2.577% money rate; any other value selects 2.5%.
	 */
	int Haul;
	/**
	 * Money below 85 times this value pays nothing.
	 */
	double Nisab;

	public Image getBackGround() {
		return BackGround;
	}

	public void setBackGround(Image BackGround) {
		this.BackGround = BackGround;

	}

	public int getCurrentLine() {
		return CurrentLine;
	}

	public void setCurrentLine(int CurrentLine) {
		this.CurrentLine = CurrentLine;
	}

	public Image getFooter() {
		return Footer;
	}

	public void setTextHeader(String str) {
		Header_Text = str;
	}

	public void setFooter(Image Footer) {
		this.Footer = Footer;
	}

	public void setScrollArrows(Image up, Image down) {
		img_downArrow = down;
		img_upArrow = up;
	}

	public String getFullString() {
		return FullString;
	}

	/**
	 * Non-null text leaves about and result mode so that paint shows it; null only clears the
	 * current text and keeps the mode flags.
	 */
	public void setFullString(String FullStr) {
		if (FullStr != null) {
			ABOUT = false;
			RESULT = false;
		}
		removeString();
		FullString = FullStr;
		initString();

	}

	/**
	 * mode is true for the supported layout; sizeChanged sets it to false, and paint then shows
	 * only the unsupported-mode box.
	 */
	boolean Port = true;
	boolean land = false;

	boolean mode = Port;

	// mirrors bracket pairs for right-to-left text
	private String fixBrackets(String inStr) {
		// Swaps '<' and '>' using '^' as a temporary, so any '^' already in the text also ends up
		// as '>'; the swap runs only when a '>' is present, so text with only '<' is left as it
		// is.
		int Arpos = inStr.indexOf('>');
		if (Arpos != -1) {
			inStr = inStr.replace('<', '^');
			inStr = inStr.replace('>', '<');
			inStr = inStr.replace('^', '>');
		}
		// Parentheses and braces follow the same scheme, and each swap is keyed on its closing
		// character.
		inStr = fixcircleBrackets(inStr);
		inStr = fixcurleBrackets(inStr);
		return inStr;
	}

	private String fixcircleBrackets(String inStr) {
		int Arpos = inStr.indexOf(')');
		if (Arpos == -1)
			return inStr;
		inStr = inStr.replace('(', '^');
		inStr = inStr.replace(')', '(');
		inStr = inStr.replace('^', ')');
		return inStr;
	}

	private String fixcurleBrackets(String inStr) {
		int Arpos = inStr.indexOf('}');
		if (Arpos == -1)
			return inStr;
		inStr = inStr.replace('{', '^');
		inStr = inStr.replace('}', '{');
		inStr = inStr.replace('^', '}');
		return inStr;
	}

	// replaces a shadda followed by a vowel mark with the combined presentation form
	private String switchDoubleDiacritics(String arTXT) {
		// Walks the characters, and when the first code is followed by one of the five listed
		// codes, it writes one replacement character and skips the second with i++; any other
		// pair, or the first code at the end of the text, is copied unchanged.
		char[] arChar = arTXT.toCharArray();
		String strOut = "";
		for (int i = 0; i < arChar.length; i++) {
			if (arChar[i] == 1617)
				if (i + 1 < arChar.length)
					switch (arChar[i + 1]) {
					case 1612:
						arChar[i] = 64606;

						strOut += arChar[i];
						i++;
						break;
					case 1613:
						arChar[i] = 64607;

						strOut += arChar[i];
						i++;
						break;
					case 1614:
						arChar[i] = 64608;

						strOut += arChar[i];
						i++;
						break;
					case 1615:
						arChar[i] = 64609;

						strOut += arChar[i];
						i++;
						break;
					case 1616:
						arChar[i] = 64610;

						strOut += arChar[i];
						i++;
						break;
					default:
						strOut += arChar[i];
					}
				else
					strOut += arChar[i];
			else
				strOut += arChar[i];
		}
		return strOut;
	}

	private boolean initString() {
		if (FullString == null)
			return false;
		// Mirroring rewrites FullString itself, so getFullString returns the mirrored text, and
		// running initString again on the same text swaps the brackets back.
		if (checkArabic(FullString)) {
			FullString = fixBrackets(FullString);
		}

		Vector Lines = new Vector();
		// The wrap width leaves 20 pixels of margin, which matches the 10-pixel left offset
		// applied in DrawImageTXT.
		lineWidth = getWidth() - 20;
		LineEnumeration e = new LineEnumeration(getsmallFont(), FullString,
				lineWidth);
		while (e.hasMoreElements()) {
			Lines.addElement(e.nextElement());
		}
		MyStringWrabbed = new String[Lines.size()];
		for (int i = 0; i < Lines.size(); i++) {
			String Str = (String) Lines.elementAt(i);
			Str = Str.replace('\r', ' ');
			MyStringWrabbed[i] = Str;
		}
		// SCROLL enables both the arrows and the touch scroll areas.
		if (MyStringWrabbed.length > NumberOfLines)
			SCROLL = true;
		else
			SCROLL = false;
		return true;
	}

	public Image getHeader() {
		return Header;
	}

	public void setHeader(Image Header) {
		this.Header_Text = "";
		this.Header = Header;
	}

	public Image getTXTBG() {
		return TXTBG;
	}

	public void setTXTBG(Image TXTBG) {
		this.TXTBG = TXTBG;
	}

	protected void sizeChanged(int w, int h) {
		// Only the exact widths 640 and 800 count as landscape; every other width is treated as
		// portrait.
		if (w == 640 || w == 800)
			mode = land;
		else
			mode = Port;
	}

	public GForm(int Language) throws Exception {
		super();
		setFullScreenMode(true);

		BackGround = null;
		Header = null;
		Footer = null;
		TXTBG = null;
		FullString = null;
		Direction = Language;
		lang = Language;

		init();

	}

	public GForm(int Language, Image BackGround, Image Header, Image Footer,
			Image TxtBG, String FullString) throws Exception {
		super();

		setFullScreenMode(true);
		Direction = Language;
		lang = Language;
		this.BackGround = BackGround;
		this.Header = Header;
		this.Footer = Footer;
		this.TXTBG = TxtBG;
		// Text passed here is stored but not wrapped, because init does no wrapping; it appears
		// only after setFullString runs initString.
		this.FullString = FullString;

		init();
	}

	/**
	 * Clears the text and the scroll position and then repaints; SCROLL keeps its previous value
	 * until the next initString.
	 */
	public boolean removeString() {
		FullString = null;
		MyStringWrabbed = null;
		CurrentLine = 0;
		repaint();
		return true;
	}

	public void setGListener(GListener gListener) {
		this.gListener = gListener;
	}

	private boolean isValidGameAction(int key) {
		int keycode = this.getGameAction(key);

		if (keycode == 0)
			return false;
		return true;
	}

	/**
	 * The right third of the footer band acts as a soft key, so Footer must be set before any
	 * touch arrives.
	 */
	private boolean isPRightkey(int x, int y) {
		if (x >= getWidth() - Footer.getWidth() / 3
				&& y > getHeight() - Footer.getHeight())
			return true;
		return false;
	}

	protected void pointerPressed(int x, int y) {
		// Turns touches into key events: the right footer third sends key code -7, and the middle
		// area sends DOWN or UP only while SCROLL is set; the down test runs first, so a touch
		// where the two areas overlap scrolls down.
		if (this.isPRightkey(x, y))
			keyPressed(-7);
		else if (SCROLL && isScrollDown(x, y))
			keyPressed(getKeyCode(DOWN));
		else if (SCROLL && isScrollUp(x, y))
			keyPressed(getKeyCode(UP));
	}

	private boolean isScrollDown(int x, int y) {
		// The down area is the middle third of the footer's width, from half the footer height
		// plus 10 pixels above the bottom edge down to the bottom.
		if ((x >= (Footer.getWidth() / 3))
				&& (x < (getWidth() - (Footer.getWidth() / 3)))
				&& (y >= (getHeight() - Footer.getHeight() / 2 - 10)))
			return true;
		return false;
	}

	private boolean isScrollUp(int x, int y) {
		// The up area is the same middle third, from the top of the footer band down to one arrow
		// height above the bottom edge.
		if ((x >= (Footer.getWidth() / 3))
				&& (x < (getWidth() - (Footer.getWidth() / 3)))
				&& (y >= (getHeight() - Footer.getHeight()))
				&& (y < getHeight() - img_upArrow.getHeight()))
			return true;
		return false;
	}

	protected void keyPressed(int key) {
		// A raw code that maps to a game action is replaced by that action, so the listener and
		// the scroll checks see UP or DOWN from either a key or a touch; the listener is called
		// before scrolling and must be set.
		if (isValidGameAction(key))
			key = getGameAction(key);
		gListener.GFKeyPressed(key);
		if (key == DOWN) {
			DownPressed();
			repaint();
		} else if (key == UP) {
			UpPressed();
			repaint();
		}
	}

	private void CleanBG(Graphics g) {
		// fill the whole screen with the background colour
		int color = g.getColor();
		g.setColor(139, 189, 207);
		g.fillRect(0, 0, Width, Height);
		g.setColor(color);
	}

	boolean firstTime = true;

	protected void paint(Graphics g) {
		if (mode) {
			Height = getHeight();
			Width = getWidth();
			// The first paint reruns init with the dimensions known at that point, which also
			// resets CurrentLine to 0.
			if (firstTime) {
				init();
				firstTime = false;
			}
			g.setFont(getsmallFont());
			CleanBG(g);
			DrawBG(g);
			DrawHeader(g);
			DrawFooter(g);
			if (!ABOUT) {
				if (RESULT) {
					// In result mode the lines are rebuilt on every paint, before the arrow
					// choice, so SCROLL matches the result text.
					drawResultScreen();
				}
				if (SCROLL) {
					// Only the down arrow shows at the top, only the up arrow once the remaining
					// lines fit, and both in between; with 20 lines and 8 visible, CurrentLine 12
					// leaves 8 lines, so only the up arrow shows.
					if (CurrentLine == 0)
						DrawDownArrow(g);
					else if (MyStringWrabbed.length - CurrentLine <= NumberOfLines)
						DrawUpArrow(g);
					else {
						DrawDownArrow(g);
						DrawUpArrow(g);
					}

				}
				DrawTXT(g);

			} else {
				if (TXTBG != null)
					g.drawImage(TXTBG, (getWidth() - TXTBG.getWidth()) / 2,
							Header.getHeight(), Graphics.TOP | Graphics.LEFT);

				drawAbout(g);
			}
		}
		else {
			drawNotSupported(g);
		}

	}

	private void drawNotSupported(Graphics g) {

		g.setColor(0, 0, 0);
		g.fillRect(getWidth() / 4, getHeight() / 4, getWidth() / 2,
				getHeight() / 2);
		g.setColor(255, 255, 255);
		g.drawString("Not Supported Mode", getWidth() / 2, getHeight() / 2,
				Graphics.BASELINE | Graphics.HCENTER);

	}

	private void DrawUpArrow(Graphics g) {
		if (img_upArrow == null)
			return;
		if (Footer == null)
			return;
		g.drawImage(img_upArrow, Width / 2 - img_upArrow.getWidth() / 2,
				Height - (img_upArrow.getHeight() * 2), Graphics.TOP
						| Graphics.LEFT);

	}

	private void DrawDownArrow(Graphics g) {
		if (img_downArrow == null)
			return;

		g.drawImage(img_downArrow, Width / 2 - img_downArrow.getWidth() / 2,
				Height - img_downArrow.getHeight(), Graphics.TOP
						| Graphics.LEFT);

	}

	private void DownPressed() {
		if (MyStringWrabbed == null)
			return;
		// Scrolling stops once the remaining lines fit; with 20 lines and 8 visible, the last
		// reachable CurrentLine is 12.
		if (MyStringWrabbed.length - CurrentLine <= NumberOfLines)
			return;
		if (CurrentLine < MyStringWrabbed.length - 1)
			CurrentLine++;

	}

	private void UpPressed() {
		if (CurrentLine > 0)
			CurrentLine--;

	}

	private void DrawBG(Graphics g) {
		if (BackGround == null)
			return;
		g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);

	}

	private void DrawFooter(Graphics g) {
		if (Footer == null)
			return;
		g.drawImage(Footer, 0, Height - Footer.getHeight(), Graphics.TOP
				| Graphics.LEFT);

	}

	private void DrawImageTXT(Graphics g) {
		if (MyStringWrabbed == null)
			return;
		// The origin moves 10 pixels right and 32 down, below the header; the opposite translate
		// at the end restores it for later drawing.
		g.translate(10, 27 + 5);
		g.setColor(0, 0, 0);

		int startx = 0;
		int Allignment = Graphics.TOP | Graphics.LEFT;
		// The direction comes from the first wrapped line rather than from lang, so Arabic
		// characters in that line right-align the whole page.
		if (MyStringWrabbed.length > 0) {
			if (checkArabic(MyStringWrabbed[0])) {
				Direction = 0;
			} else {
				Direction = 1;
			}
		}
		if (Direction == 1) {
			startx = 0;
			Allignment = Graphics.TOP | Graphics.LEFT;
		} else if (Direction == 0) {
			// In translated coordinates, Width - 25 puts the right edge 15 pixels from the screen
			// edge.
			startx = Width - 25;
			Allignment = Graphics.TOP | Graphics.RIGHT;
		}
		int starty = 0;
		for (int i = CurrentLine; (i < (CurrentLine + NumberOfLines))
				&& (i < MyStringWrabbed.length); i++) {
			g.drawString(ArabicUtils.ArabicString(MyStringWrabbed[i]), startx,
					starty, Allignment);
			starty += lineHeight;
		}

		g.translate(-10, -(27 + 5));
	}

	/**
	 * Stores the possessions and switches to result mode; the calculation runs at paint time, so
	 * setNisab and setHaul must be called before the next repaint.
	 */
	public void ResultContent(Vector[] Pos) {
		ABOUT = false;
		RESULT = true;
		Direction = lang;

		Possesses = Pos;

	}

	private void drawResultScreen() {

		// Emptied first because paint calls this method repeatedly; lines are then added in order:
		// title, cattle, crops, minerals, treasures and money.
		myWrabbed.removeAllElements();

		if (Direction == 0) {
			myWrabbed.addElement("حساب الزكاة");
		} else
			myWrabbed.addElement("Zakah Result");
		getCattleZakah();
		getCropsZakah();
		// zakahCalculate also sets MineralVal and RekazVal, which the next two sections read, so
		// it has to run before them.
		double zakahVal = zakahCalculate();
		if (MineralVal != 0) {
			if (Direction == 0)
				myWrabbed.addElement("-زكاة المعادن" + fixBrackets("(2.5%):"));
			else
				myWrabbed.addElement("-Mineral Zakah(2.5%):");
			myWrabbed.addElement("" + MineralVal);
		}
		if (RekazVal != 0) {
			if (Direction == 0)
				myWrabbed.addElement(" - زكاة الركاز"
						+ fixBrackets("(20%):"));
			else
				myWrabbed.addElement("-Treasures Zakah(20%):");

			myWrabbed.addElement("" + RekazVal);
		}

		if (Direction == 0) {
			String h;
			if (Haul == 365)
				h = "2.577%";
			else
				h = "2.5%";
			myWrabbed.addElement("-زكاة المال الكلية"
					+ fixBrackets("(" + h + "):"));
		} else {
			String h;
			if (Haul == 365)
				h = "2.577%";
			else
				h = "2.5%";
			myWrabbed.addElement("-Money Zakah(" + h + "):");
		}
		if (Direction == 0) {
			myWrabbed.addElement("  " + (float) zakahVal);
			// A zero total adds the below-Nisab note, which happens only when the treasure,
			// mineral and money parts are all zero.
			if (zakahVal == 0)
				myWrabbed.addElement("لم تتعدي قيمة النصاب");
		} else {
			myWrabbed.addElement("  " + (float) zakahVal);
			if (zakahVal == 0)
				myWrabbed.addElement("Less than Nisab");
		}
		// The collected lines replace whatever initString left in MyStringWrabbed during the
		// sections above, and they are not rewrapped.
		MyStringWrabbed = new String[myWrabbed.size()];

		for (int i = 0; i < myWrabbed.size(); i++) {
			MyStringWrabbed[i] = "" + myWrabbed.elementAt(i);
		}
		if (MyStringWrabbed.length > NumberOfLines)
			SCROLL = true;
		else
			SCROLL = false;

	}

	private void getCattleZakah() {
		int Arpos, Enpos, index;
		String CattleRes, camels2;
		int CattleValue, CattleType;
		if (!Possesses[Possess.CATTLE].isEmpty()) {
			if (Direction == 0)
				myWrabbed.addElement(" - زكاة الأنعام:");
			else
				myWrabbed.addElement("-Cattle Zakah:");
			Vector v = Possesses[Possess.CATTLE];

			for (int i = 0; i < v.size(); i++) {
				CattleType = ((Possess) v.elementAt(i)).getCattleType();
				CattleRes = ((Possess) v.elementAt(i)).getCattleRes();
				CattleValue = (int) (((Possess) v.elementAt(i)).getValue());
				// A zero value writes nothing, and a non-zero value whose result is "0" writes the
				// below-Nisab line.
				if (CattleValue == 0 || CattleRes.equals("0")) {
					if (CattleRes.equals("0") && CattleValue != 0) {
						if (Direction == 1)
							myWrabbed.addElement("Less than Nisab");
						else
							myWrabbed.addElement("لم تتعدي قيمة النصاب");
					}

				} else {
					if (CattleType == Possess.CAMELS) {
						// A camel result may hold two parts joined by '+', and each part holds
						// English text before '/' and Arabic text after it; the side matching
						// Direction is wrapped through initString, which overwrites FullString and
						// MyStringWrabbed, and English output requires the '/'.
						index = CattleRes.indexOf("+");
						camels2 = null;
						if (index != -1) {
							camels2 = CattleRes.substring(index + 1);
							CattleRes = CattleRes.substring(0, index);
						}
						if (Direction == 0) {
							Arpos = CattleRes.indexOf("/");
							Arpos++;
							String totalStr = CattleRes.substring(Arpos);
							FullString = totalStr;
							initString();
							String[] texts = MyStringWrabbed;
							for (int j = 0; j < texts.length; j++)
								myWrabbed.addElement(texts[j]);
						} else {
							Enpos = CattleRes.indexOf("/");
							String totalStr = CattleRes.substring(0, Enpos);
							FullString = totalStr;
							initString();
							String[] texts = MyStringWrabbed;
							for (int j = 0; j < texts.length; j++)
								myWrabbed.addElement(texts[j]);
						}
						if (camels2 != null) {
							if (Direction == 0) {
								Arpos = camels2.indexOf("/");
								Arpos++;
								String totalStr = camels2.substring(Arpos);
								FullString = totalStr;
								initString();
								String[] texts = MyStringWrabbed;
								for (int j = 0; j < texts.length; j++)
									myWrabbed.addElement(texts[j]);
							} else {
								Enpos = camels2.indexOf("/");
								String totalStr = camels2.substring(0, Enpos);
								FullString = totalStr;
								initString();
								String[] texts = MyStringWrabbed;
								for (int j = 0; j < texts.length; j++)
									myWrabbed.addElement(texts[j]);
							}
						}
					} else if (CattleType == Possess.Sheeps) {
						// Sheep results use the same side of the '/' but are added unwrapped; any
						// other cattle type adds no line.
						if (Direction == 0) {
							Arpos = CattleRes.indexOf("/");
							Arpos++;
							myWrabbed.addElement(CattleRes.substring(Arpos));
						} else {
							Enpos = CattleRes.indexOf("/");
							myWrabbed.addElement(CattleRes.substring(0, Enpos));
						}

					}
				}
			}

		}

	}

	private void getCropsZakah() {
		if (!Possesses[Possess.CROPS].isEmpty()) {
			if (Direction == 0)
				myWrabbed.addElement("-زكاة الزروع:");
			else
				myWrabbed.addElement("-Crops Zakah:");
			Vector v = Possesses[Possess.CROPS];

			for (int i = 0; i < v.size(); i++) {
				Possess p = (Possess) v.elementAt(i);
				String unit = "";
				if (Direction == 0) {
					if (p.getCropsUnit() == 0)
						unit = "كجم";
					else
						unit = "أوسق";
				} else {
					if (p.getCropsUnit() == 0)
						unit = "Kg";
					else
						unit = "Wasq";
				}
				// Only a value strictly above the crop's nisab pays; an equal value gets the
				// below-Nisab line.
				if (p.getValue() > (p.getCropsNisab())) {
					// The irrigation type sets a rate of 5%, 10% or 7.5%, and unknown types fall
					// back to 10%; each line shows the amount, the unit and the price. Example:
					// amount 800 at 10% with unit price 3 gives "80.0 Kg / 240.0".
					if (p.getCropsIrrType() == Possess.CROPS_Irr1) {
						if (Direction == 1) {
							FullString = "irrigation with equipment(5%):";
							initString();
							String[] texts = MyStringWrabbed;
							for (int j = 0; j < texts.length; j++)
								myWrabbed.addElement(texts[j]);
						} else
							myWrabbed.addElement("ري بالنضح"
									+ fixBrackets("(5%):"));
						float amount = (p.getAmount() * 5 / 100);
						myWrabbed
								.addElement(" " + amount + " " + unit + " / "
										+ amount * p.getUnitPrice());
					} else if (p.getCropsIrrType() == Possess.CROPS_Irr2) {
						if (Direction == 1) {
							FullString = "irrigation without equipment(10%):";
							initString();
							String[] texts = MyStringWrabbed;
							for (int j = 0; j < texts.length; j++)
								myWrabbed.addElement(texts[j]);
						} else
							myWrabbed.addElement("ري بدون نضح"
									+ fixBrackets("(10%):"));
						float amount = (p.getAmount() * 10 / 100);
						myWrabbed
								.addElement(" " + amount + " " + unit + " / "
										+ amount * p.getUnitPrice());

					} else if (p.getCropsIrrType() == Possess.CROPS_Irr3) {
						if (Direction == 1) {
							FullString = "irrigation with and without equipment(7.5%):";
							initString();
							String[] texts = MyStringWrabbed;
							for (int j = 0; j < texts.length; j++)
								myWrabbed.addElement(texts[j]);
						} else
							myWrabbed.addElement("ري بالنضح وبدون نضح"
									+ fixBrackets("(7.5%):"));
						float amount = (float) (p.getAmount() * 7.5 / 100);
						myWrabbed
								.addElement(" " + amount + " " + unit + " / "
										+ amount * p.getUnitPrice());
					} else {
						if (Direction == 1)
							myWrabbed.addElement("Undefined ratio(10%):");
						else
							myWrabbed.addElement("نسبة غير محددة"
									+ fixBrackets("(10%):"));
						float amount = (p.getAmount() * 10 / 100);
						myWrabbed
								.addElement(" " + amount + " " + unit + " / "
										+ amount * p.getUnitPrice());
					}

				} else {
					if (Direction == 1) {
						myWrabbed.addElement("Crop" + (i + 1)
								+ " result: Less than Crops Nisab");
					} else {
						myWrabbed.addElement(" زكاة المحصول:" + (i + 1)
								+ " لم تتعدي قيمة نصاب الزروع");
					}
				}

			}

		}
	}

	public void setNisab(double n) {
		Nisab = n;
	}

	public void setHaul(int h) {
		Haul = h;
	}

	/**
	 * Treasures add 20% of their value and mineral resources 2.5%, with no threshold; crops and
	 * cattle are skipped, and every other category adds to the money total.
	 */
	private double zakahCalculate() {
		double Total_Value = 0;
		MineralVal = 0;
		RekazVal = 0;
		Total_Value = 0;
		Vector values;

		for (int j = 0; j < Possesses.length; j++) {

			values = Possesses[j];

			for (int i = 0; i < values.size(); i++) {
				Possess item = (Possess) values.elementAt(i);

				if (j == Possess.TREASURES) {
					RekazVal += (item.getValue()) * 20.0 / 100.0;

				} else if (j == Possess.MINERAL_RES) {
					MineralVal += (item.getValue()) * 2.5 / 100;
				} else if (!(j == Possess.CROPS || j == Possess.CATTLE)) {
					Total_Value += item.getValue();
				}

			}

		}

		// Example: Nisab 50 gives a threshold of 4250, and a total of 10000 pays 250 at 2.5%, or
		// 257.7 when Haul is 365; the float cast limits the result to float precision.
		if (Total_Value < (85 * Nisab)) {
			Total_Value = 0;

		} else if (Haul == 365) {
			Total_Value = (float) (Total_Value * 2.577) / 100.0F;
		} else {
			Total_Value = (float) (Total_Value * 2.5) / 100.0F;
		}

		return (Total_Value + RekazVal + MineralVal);

	}

	private void drawAbout(Graphics g) {
		// Lines start a fifth of the way down the screen, each one centred by its own width, and
		// step by the font height plus 10 pixels.
		int starty = getHeight() / 5;
		g.setColor(0, 0, 0);
		g.setFont(getAboutFont());
		for (int i = 0; i < des.length; i++) {
			g.drawString(des[i], getWidth() / 2 - getAboutFont().stringWidth(
					des[i])
					/ 2, starty, Graphics.TOP | Graphics.LEFT);

			starty += getAboutFont().getHeight() + 10;
		}

	}

	public void aboutContent(String ver) {
		ABOUT = true;

		// The string is split at its last dot, so "1.2.345" gives version "1.2" and build "345";
		// ver must contain a dot.
		int iindx = ver.lastIndexOf('.');

		stVer = ver.substring(0, iindx);
		stBuild = ver.substring(iindx + 1);

		if (lang == 0) {
			des[0] = "زكاتي";

			des[1] = "الإصدار" + stVer;
			des[2] = "الإنشاء" + stBuild;
			des[3] = "جميع الحقوق محفوظة";
			des[4] = "©Example Labs 2008";
		} else {
			des[0] = "Zakaty";
			des[1] = "Version " + stVer;
			des[2] = "Build " + stBuild;
			des[3] = "All Rights Reserved";
			des[4] = "©Example Labs 2008";
		}

	}

	private Font getsmallFont() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	private Font getAboutFont() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	private void DrawHeader(Graphics g) {
		if (Header != null)
			g.drawImage(Header, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Header text is drawn over the header image; setHeader clears this text, so setTextHeader
		// has to be called after setHeader.
		if (!Header_Text.equals("")) {
			g.setColor(255, 255, 255);
			g.setFont(getAboutFont());
			if (lang == 1) {
				g.drawString(Header_Text, 5, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(Header_Text, getWidth() - 5, 0, Graphics.TOP
						| Graphics.RIGHT);
			}
			// Restores the body font and the black colour that text drawing expects.
			g.setFont(getsmallFont());
			g.setColor(0, 0, 0);
		}

	}

	private void DrawTXT(Graphics g) {
		// The text background is placed at the header's height, so it is skipped when there is no
		// header image.
		if (TXTBG != null && Header != null)
			g.drawImage(TXTBG, (getWidth() - TXTBG.getWidth()) / 2, Header
					.getHeight(), Graphics.TOP | Graphics.LEFT);
		DrawImageTXT(g);
	}

	private void init() {
		Width = getWidth();
		Height = getHeight();
		lineWidth = getWidth() - 20;
		lineHeight = getsmallFont().getHeight() + 7;
		CurrentLine = 0;
		// Subtracts 27 pixels each for the header and footer plus one line, then removes one more
		// line; height 320 with an 18-pixel font gives lineHeight 25, (320 - 79) / 25 = 9, then 8
		// lines.
		NumberOfLines = (Height - (lineHeight + 27 + 27)) / lineHeight;
		NumberOfLines--;

	}

	private boolean checkArabic(String text) {
		// Returns true if any character of the trimmed text lies in either code range, and also
		// stores the result in ArabicContent.
		ArabicContent = false;
		text = text.trim();
		char[] temp = text.toCharArray();

		for (int i = 0; i < temp.length; i++)
			if ((temp[i] >= 1569 && temp[i] <= 1610)
					|| (temp[i] >= 65010 && temp[i] <= 65276))
				ArabicContent = true;
		return ArabicContent;

	}

}
