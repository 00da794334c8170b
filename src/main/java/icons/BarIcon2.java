/*
 * Passes the line glyph and a fixed colour value to the shared glyph icon base.
 */
package icons;

/**
 * Icon of the "EPCOrganizationUnitAssignment" element type: a line.
 */
public class BarIcon2 extends ElementGlyphIcon {

	public BarIcon2() {
		super(Glyph.LINE, 0xD9D9D9);
	}
}
