/*
 * Hands ElementGlyphIcon the lifeline glyph and a fixed color value.
 */
package icons;

/**
 * Icon of the "CommunicationLifeLine" element type: a head box over a dashed line.
 */
public class CommunicationLifeLineIcon extends ElementGlyphIcon {

	public CommunicationLifeLineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
