package MeltaNia;

import javax.microedition.lcdui.Graphics;

/**
 * Listener of the full-screen GForm and GList canvases
 */
public interface GListener {
	/**
	 * Raw codes a right or left soft key may arrive as; GList sends -7 and -6.
	 */
	public final static int RIGHTKEY[] = { -7, -22, -11 };
	public final static int LEFTKEY[] = { -6, -21, -10 };

	public void GFKeyPressed(int key);

	public void GFPaint(Graphics g, int Width, int Height);
}
