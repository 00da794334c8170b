/*
 * Hands the horizontal lane glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPLane", "BPPoolLane" element types: a lane with its header on the left.
 */
public class BPLaneIcon extends ElementGlyphIcon {

	public BPLaneIcon() {
		super(Glyph.HORIZONTAL_LANE, 0xE2F0D9);
	}
}
