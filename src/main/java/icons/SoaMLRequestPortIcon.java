/*
 * Hands ElementGlyphIcon the PORT glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLRequestPort" element type: a box with a port on its edge.
 */
public class SoaMLRequestPortIcon extends ElementGlyphIcon {

	public SoaMLRequestPortIcon() {
		super(Glyph.PORT, 0xDEEBF7);
	}
}
