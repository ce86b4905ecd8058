package MeltaNia;

import java.util.Enumeration;

import javax.microedition.lcdui.Font;

/**
 * Gives the lines of a text no wider than a width in a font: breaks at '\n'
 * and between words, and inside a word only when the word alone is too wide.
 */
public class LineEnumeration implements Enumeration {

	private Font font;
	private String text;
	private int width;
	private int position = 0;

	public LineEnumeration(Font font, String text, int width) {
		this.font = font;
		this.text = text;
		this.width = width;
	}

	public boolean hasMoreElements() {
		return position < text.length();
	}

	public Object nextElement() {
		int start = position;
		int end = text.indexOf('\n', start);
		if (end == -1)
			end = text.length();
		int lastSpace = -1;
		int lineWidth = 0;
		int i = start;
		while (i < end) {
			lineWidth += font.charWidth(text.charAt(i));
			if (lineWidth > width)
				break;
			if (text.charAt(i) == ' ')
				lastSpace = i;
			i++;
		}
		// The whole line up to '\n' fits, so the '\n' is skipped, and a text ending in one gives
		// no empty last line.
		if (i == end) {
			position = end + 1;
			return text.substring(start, end);
		}
		if (text.charAt(i) == ' ') {
			position = i + 1;
			return text.substring(start, i);
		}
		// Requiring lastSpace > start keeps a leading space from giving an empty line.
		if (lastSpace > start) {
			position = lastSpace + 1;
			return text.substring(start, lastSpace);
		}
		// Takes at least one character, so a character wider than the width still moves on.
		if (i == start)
			i++;
		position = i;
		return text.substring(start, i);
	}
}
