/*
 * Only configures ElementGlyphIcon with the port glyph and a fixed number; all drawing is
 * inherited.
 */
package icons;

/**
 * Icon of the "ValuePin" element type: a box with a port on its edge.
 */
public class ValuePinIcon extends ElementGlyphIcon {

	public ValuePinIcon() {
		super(Glyph.PORT, 0xFFF2CC);
	}
}
