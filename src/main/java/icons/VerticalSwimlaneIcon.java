/*
 * Uses the same vertical-lane glyph as the pool icon, in a different fixed colour.
 */
package icons;

/**
 * Icon of the "VerticalSwimlane" element type: a lane with its header on top.
 */
public class VerticalSwimlaneIcon extends ElementGlyphIcon {

	public VerticalSwimlaneIcon() {
		super(Glyph.VERTICAL_LANE, 0xFFF2CC);
	}
}
