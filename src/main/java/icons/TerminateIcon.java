/*
 * Only passes the crossed-circle glyph and a fixed number to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Terminate" element type: a crossed circle.
 */
public class TerminateIcon extends ElementGlyphIcon {

	public TerminateIcon() {
		super(Glyph.CROSSED_CIRCLE, 0xFCE4D6);
	}
}
