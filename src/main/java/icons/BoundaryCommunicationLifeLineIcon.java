/*
 * Icon drawing the lifeline glyph for this communication lifeline element type.
 */
package icons;

/**
 * Icon of the "BoundaryCommunicationLifeLine" element type: a head box over a dashed line.
 */
public class BoundaryCommunicationLifeLineIcon extends ElementGlyphIcon {

	public BoundaryCommunicationLifeLineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
