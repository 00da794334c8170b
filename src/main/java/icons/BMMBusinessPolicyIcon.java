/*
 * Hands the document glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMBusinessPolicy" element type: a document with a wavy edge.
 */
public class BMMBusinessPolicyIcon extends ElementGlyphIcon {

	public BMMBusinessPolicyIcon() {
		super(Glyph.DOCUMENT, 0xE4D7F5);
	}
}
