/*
 * Element icon that draws the compartment box glyph, with the same glyph and colour as DBViewIcon.
 */
package icons;

/**
 * Icon of the "DBTable" element type: a box with compartments.
 */
public class DBTableIcon extends ElementGlyphIcon {

	public DBTableIcon() {
		super(Glyph.CLASS_BOX, 0xDDEBF7);
	}
}
