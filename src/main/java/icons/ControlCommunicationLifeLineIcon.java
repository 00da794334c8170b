/*
 * Passes the lifeline glyph and a fixed value to its glyph icon base.
 */
package icons;

/**
 * Icon of the "ControlCommunicationLifeLine" element type: a head box over a dashed line.
 */
public class ControlCommunicationLifeLineIcon extends ElementGlyphIcon {

	public ControlCommunicationLifeLineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
