/*
 * Binds the dot glyph and a fixed colour value to the shared element-icon base class.
 */
package icons;

/**
 * Icon of the "Junction" element type: a filled dot.
 */
public class JunctionIcon extends ElementGlyphIcon {

	public JunctionIcon() {
		super(Glyph.DOT, 0xFCE4D6);
	}
}
