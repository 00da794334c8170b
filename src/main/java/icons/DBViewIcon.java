/*
 * Element icon that draws the compartment box glyph, with the same glyph and colour as
 * DBTableIcon.
 */
package icons;

/**
 * Icon of the "DBView" element type: a box with compartments.
 */
public class DBViewIcon extends ElementGlyphIcon {

	public DBViewIcon() {
		super(Glyph.CLASS_BOX, 0xDDEBF7);
	}
}
