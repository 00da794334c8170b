/*
 * Same arrow glyph and fixed value as the other BMM relationship icons.
 */
package icons;

/**
 * Icon of the "ProvideImpetusBMMRelationship" element type: a line with an open arrowhead.
 */
public class ProvideImpetusBMMRelationshipIcon extends ElementGlyphIcon {

	public ProvideImpetusBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
