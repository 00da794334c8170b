/*
 * Only passes the class-box glyph and a fixed number to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "TestCase" element type: a box with compartments.
 */
public class TestCaseIcon extends ElementGlyphIcon {

	public TestCaseIcon() {
		super(Glyph.CLASS_BOX, 0xFFE699);
	}
}
