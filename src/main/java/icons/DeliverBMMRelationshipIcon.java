/*
 * Passes the ARROW glyph and the same second argument as DeployBMMRelationshipIcon to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "DeliverBMMRelationship" element type: a line with an open arrowhead.
 */
public class DeliverBMMRelationshipIcon extends ElementGlyphIcon {

	public DeliverBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
