/*
 * Passes the dot glyph and a fixed color to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "InitialNode" element type: a filled dot.
 */
public class InitialNodeIcon extends ElementGlyphIcon {

	public InitialNodeIcon() {
		super(Glyph.DOT, 0xFFF2CC);
	}
}
