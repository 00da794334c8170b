/*
 * Passes the line glyph and a fixed value to its glyph icon base.
 */
package icons;

/**
 * Icon of the "Containment" element type: a line.
 */
public class ContainmentIcon extends ElementGlyphIcon {

	public ContainmentIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
