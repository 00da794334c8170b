/*
 * Supplies the LINE glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateAssignment" element type: a line.
 */
public class ArchiMateAssignmentIcon extends ElementGlyphIcon {

	public ArchiMateAssignmentIcon() {
		super(Glyph.LINE, 0xE0E0E0);
	}
}
