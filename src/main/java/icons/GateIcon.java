/*
 * Icon of the Gate element: ElementGlyphIcon given the diamond glyph and a fixed integer.
 */
package icons;

/**
 * Icon of the "Gate" element type: a diamond.
 */
public class GateIcon extends ElementGlyphIcon {

	public GateIcon() {
		super(Glyph.DIAMOND, 0xDDEBF7);
	}
}
