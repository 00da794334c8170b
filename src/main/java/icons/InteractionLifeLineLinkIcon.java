/*
 * Element icon made from the plain line glyph and a fixed second value.
 */
package icons;

/**
 * Icon of the "InteractionLifeLineLink" element type: a line.
 */
public class InteractionLifeLineLinkIcon extends ElementGlyphIcon {

	public InteractionLifeLineLinkIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
