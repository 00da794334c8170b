/*
 * Binds the arrow glyph and a fixed colour value to the shared element-icon base class.
 */
package icons;

/**
 * Icon of the "JudgeBMMRelationship" element type: a line with an open arrowhead.
 */
public class JudgeBMMRelationshipIcon extends ElementGlyphIcon {

	public JudgeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
