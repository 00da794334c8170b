/*
 * An ElementGlyphIcon built from Glyph.LINE and the value 0xDDEBF7.
 */
package icons;

/**
 * Icon of the "OCLine" element type: a line.
 */
public class OCLineIcon extends ElementGlyphIcon {

	public OCLineIcon() {
		super(Glyph.LINE, 0xDDEBF7);
	}
}
