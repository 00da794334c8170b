/*
 * Draws the element type as a line glyph in a fixed fill colour through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "GlossaryFactTypeAssociation" element type: a line.
 */
public class GlossaryFactTypeAssociationIcon extends ElementGlyphIcon {

	public GlossaryFactTypeAssociationIcon() {
		super(Glyph.LINE, 0xFFF2CC);
	}
}
