/*
 * Hands the bold circle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPEndEvent" element type: a thick circle.
 */
public class BPEndEventIcon extends ElementGlyphIcon {

	public BPEndEventIcon() {
		super(Glyph.BOLD_CIRCLE, 0xE2F0D9);
	}
}
