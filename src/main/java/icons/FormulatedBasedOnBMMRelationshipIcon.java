/*
 * An ElementGlyphIcon with the arrow glyph and its own fixed second argument.
 */
package icons;

/**
 * Icon of the "FormulatedBasedOnBMMRelationship" element type: a line with an open arrowhead.
 */
public class FormulatedBasedOnBMMRelationshipIcon extends ElementGlyphIcon {

	public FormulatedBasedOnBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
