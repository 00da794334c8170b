/*
 * Uses the same glyph and value as ActAsBMMRelationshipIcon; it only gives this element type an
 * icon class of its own.
 */
package icons;

/**
 * Icon of the "ActAsRegulationBMMRelationship" element type: a line with an open arrowhead.
 */
public class ActAsRegulationBMMRelationshipIcon extends ElementGlyphIcon {

	public ActAsRegulationBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
