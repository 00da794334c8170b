/*
 * Element icon that hands the horizontal lane glyph and one fixed int to its superclass.
 */
package icons;

/**
 * Icon of the "HorizontalSwimlane" element type: a lane with its header on the left.
 */
public class HorizontalSwimlaneIcon extends ElementGlyphIcon {

	public HorizontalSwimlaneIcon() {
		super(Glyph.HORIZONTAL_LANE, 0xFFF2CC);
	}
}
