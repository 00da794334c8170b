/*
 * Draws this element type's icon by handing the arrow glyph and a fixed value to the
 * ElementGlyphIcon constructor.
 */
package icons;

/**
 * Icon of the "ComponentOfPlanForBMMRelationship" element type: a line with an open arrowhead.
 */
public class ComponentOfPlanForBMMRelationshipIcon extends ElementGlyphIcon {

	public ComponentOfPlanForBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
