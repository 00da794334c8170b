/*
 * Hands the double circle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPIntermediateEvent" element type: a double circle.
 */
public class BPIntermediateEventIcon extends ElementGlyphIcon {

	public BPIntermediateEventIcon() {
		super(Glyph.DOUBLE_CIRCLE, 0xE2F0D9);
	}
}
