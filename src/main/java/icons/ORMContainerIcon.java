/*
 * An ElementGlyphIcon built from Glyph.FOLDER and the value 0xDDEBF7.
 */
package icons;

/**
 * Icon of the "ORMContainer" element type: a folder with a tab.
 */
public class ORMContainerIcon extends ElementGlyphIcon {

	public ORMContainerIcon() {
		super(Glyph.FOLDER, 0xDDEBF7);
	}
}
