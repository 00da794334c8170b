/*
 * Element icon built from the ARROW glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "ActivityObjectFlow" element type: a line with an open arrowhead.
 */
public class ActivityObjectFlowIcon extends ElementGlyphIcon {

	public ActivityObjectFlowIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
