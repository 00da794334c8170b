/*
 * Element icon made from the two-headed-arrow glyph, with the same second value as
 * InteractionLifeLineIcon.
 */
package icons;

/**
 * Icon of the "InteractionDiagramDurationConstraintConnector" element type: a line with arrowheads at both ends.
 */
public class InteractionDiagramDurationConstraintConnectorIcon extends ElementGlyphIcon {

	public InteractionDiagramDurationConstraintConnectorIcon() {
		super(Glyph.TWO_HEAD_ARROW, 0xDDEBF7);
	}
}
