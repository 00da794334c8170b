/*
 * Same glyph and second argument as DeliverBMMRelationshipIcon; only the class differs.
 */
package icons;

/**
 * Icon of the "DeployBMMRelationship" element type: a line with an open arrowhead.
 */
public class DeployBMMRelationshipIcon extends ElementGlyphIcon {

	public DeployBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
