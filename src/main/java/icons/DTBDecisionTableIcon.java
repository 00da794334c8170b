/*
 * Element icon that draws the compartment box glyph in the colour value shared with
 * DTBDecisionTableAssociationIcon.
 */
package icons;

/**
 * Icon of the "DTBDecisionTable" element type: a box with compartments.
 */
public class DTBDecisionTableIcon extends ElementGlyphIcon {

	public DTBDecisionTableIcon() {
		super(Glyph.CLASS_BOX, 0xFFF2CC);
	}
}
