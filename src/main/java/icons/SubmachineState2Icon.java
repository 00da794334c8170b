/*
 * Draws nothing itself: a rounded rectangle glyph and a colour value are handed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "SubmachineState2" element type: a rounded box.
 */
public class SubmachineState2Icon extends ElementGlyphIcon {

	public SubmachineState2Icon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFCE4D6);
	}
}
