/*
 * Hands the circle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPStartEvent" element type: a circle.
 */
public class BPStartEventIcon extends ElementGlyphIcon {

	public BPStartEventIcon() {
		super(Glyph.CIRCLE, 0xE2F0D9);
	}
}
