/*
 * Element icon that draws the line glyph in the colour value it shares with DTBDecisionTableIcon.
 */
package icons;

/**
 * Icon of the "DTBDecisionTableAssociation" element type: a line.
 */
public class DTBDecisionTableAssociationIcon extends ElementGlyphIcon {

	public DTBDecisionTableAssociationIcon() {
		super(Glyph.LINE, 0xFFF2CC);
	}
}
