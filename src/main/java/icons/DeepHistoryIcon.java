/*
 * Element icon drawn by ElementGlyphIcon as a circle glyph with a fixed colour value and the label
 * "H*".
 */
package icons;

/**
 * Icon of the "DeepHistory" element type: a circle marked "H*".
 */
public class DeepHistoryIcon extends ElementGlyphIcon {

	public DeepHistoryIcon() {
		super(Glyph.CIRCLE, 0xFCE4D6, "H*");
	}
}
