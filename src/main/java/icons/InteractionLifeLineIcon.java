/*
 * Element icon made from the lifeline glyph and a fixed second value.
 */
package icons;

/**
 * Icon of the "InteractionLifeLine" element type: a head box over a dashed line.
 */
public class InteractionLifeLineIcon extends ElementGlyphIcon {

	public InteractionLifeLineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
