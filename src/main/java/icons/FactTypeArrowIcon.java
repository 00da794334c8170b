/*
 * Configures ElementGlyphIcon with the arrow glyph and a fixed int value.
 */
package icons;

/**
 * Icon of the "FactTypeArrow", "GlossaryFactConnector" element types: a line with an open arrowhead.
 */
public class FactTypeArrowIcon extends ElementGlyphIcon {

	public FactTypeArrowIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
