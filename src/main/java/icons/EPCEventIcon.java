/*
 * Element icon drawn as a hexagon glyph in a fixed colour.
 */
package icons;

/**
 * Icon of the "EPCEvent" element type: a hexagon.
 */
public class EPCEventIcon extends ElementGlyphIcon {

	public EPCEventIcon() {
		super(Glyph.HEXAGON, 0xF4B6E6);
	}
}
