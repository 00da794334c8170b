/*
 * Hands the document glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMBusinessRule" element type: a document with a wavy edge.
 */
public class BMMBusinessRuleIcon extends ElementGlyphIcon {

	public BMMBusinessRuleIcon() {
		super(Glyph.DOCUMENT, 0xE4D7F5);
	}
}
