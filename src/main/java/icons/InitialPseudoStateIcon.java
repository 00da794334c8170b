/*
 * Uses the same dot glyph as the initial node icon, with another fixed color.
 */
package icons;

/**
 * Icon of the "InitialPseudoState" element type: a filled dot.
 */
public class InitialPseudoStateIcon extends ElementGlyphIcon {

	public InitialPseudoStateIcon() {
		super(Glyph.DOT, 0xFCE4D6);
	}
}
