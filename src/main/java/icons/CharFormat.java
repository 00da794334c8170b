/*
 * Holds a text format's values through plain getters and setters and turns them into an AWT Font
 * through toFont().
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/** The character format of a drawing shape's text: font, colour, bold, italic and size (points). */
public class CharFormat {

	private FaceName faceName;
	private Color color;
	private boolean bold;
	private boolean italic;
	private int size;

	public FaceName getFaceName() {
		return faceName;
	}

	public void setFaceName(FaceName faceName) {
		this.faceName = faceName;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	/** In points; 0 when unset. */
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/** The font this format gives, the base font standing in for what it leaves unset. */
	public Font toFont(Font base) {
		// Only family, style and size come from this format; the colour does not go into the font.
		String family = faceName != null && faceName.getName() != null ? faceName.getName() : base.getFamily();
		// The base font's style is ignored: bold and italic together give Font.BOLD | Font.ITALIC,
		// and neither gives plain.
		int style = (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
		// A size of 0 or less takes the base size, so an unset size with a 12-point base gives 12
		// points.
		return new Font(family, style, size > 0 ? size : base.getSize());
	}
}
