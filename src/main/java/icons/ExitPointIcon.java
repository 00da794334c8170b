/*
 * Icon for ExitPoint elements, built from the CROSSED_CIRCLE glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "ExitPoint" element type: a crossed circle.
 */
public class ExitPointIcon extends ElementGlyphIcon {

	public ExitPointIcon() {
		super(Glyph.CROSSED_CIRCLE, 0xFCE4D6);
	}
}
