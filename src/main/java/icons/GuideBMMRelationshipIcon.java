/*
 * Passes ElementGlyphIcon the arrow glyph and a fixed number, so every instance is identical.
 */
package icons;

/**
 * Icon of the "GuideBMMRelationship" element type: a line with an open arrowhead.
 */
public class GuideBMMRelationshipIcon extends ElementGlyphIcon {

	public GuideBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
