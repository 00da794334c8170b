/*
 * Passes the horizontal lane glyph and its fill colour to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "CollaborationSwimLane" element type: a lane with its header on the left.
 */
public class CollaborationSwimLaneIcon extends ElementGlyphIcon {

	public CollaborationSwimLaneIcon() {
		super(Glyph.HORIZONTAL_LANE, 0xDDEBF7);
	}
}
