/*
 * Hands ElementGlyphIcon the ARROW glyph and a value different from the SoaML icons'.
 */
package icons;

/**
 * Icon of the "SourceBMMRelationship" element type: a line with an open arrowhead.
 */
public class SourceBMMRelationshipIcon extends ElementGlyphIcon {

	public SourceBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
