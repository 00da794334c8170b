/*
 * Passes the folder glyph and a fixed color value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Model" element type: a folder with a tab.
 */
public class ModelIcon extends ElementGlyphIcon {

	public ModelIcon() {
		super(Glyph.FOLDER, 0xF2F2F2);
	}
}
