/*
 * Builds the State2 element icon from the rounded-rectangle glyph of ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "State2" element type: a rounded box.
 */
public class State2Icon extends ElementGlyphIcon {

	public State2Icon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFCE4D6);
	}
}
