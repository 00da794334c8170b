package icons;

/**
 * Icon of the "ArchiMatePlateau" element type: a three-dimensional box.
 */
public class ArchiMatePlateauIcon extends ElementGlyphIcon {

	public ArchiMatePlateauIcon() {
		super(Glyph.CUBE, 0xFFE0E0);
	}
}
