/*
 * Only picks the glyph and a colour value; ElementGlyphIcon does the drawing.
 */
package icons;

/**
 * Icon of the "ScreenCapture" element type: a box.
 */
public class ScreenCaptureIcon extends ElementGlyphIcon {

	public ScreenCaptureIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
