/*
 * Supplies the New Model icon: a folder glyph marked with a plus.
 */
package icons;

/**
 * Icon of the "New Model" entry: the Model folder marked with a plus.
 */
public class NewModelIcon extends ElementGlyphIcon {

	public NewModelIcon() {
		super(Glyph.FOLDER, 0xF2F2F2, "+");
	}
}
