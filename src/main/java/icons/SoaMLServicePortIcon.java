/*
 * Hands ElementGlyphIcon the PORT glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLServicePort" element type: a box with a port on its edge.
 */
public class SoaMLServicePortIcon extends ElementGlyphIcon {

	public SoaMLServicePortIcon() {
		super(Glyph.PORT, 0xDEEBF7);
	}
}
