package icons;

/**
 * Icon of the "ArchiMateSpecialization" element type: a line with a hollow triangle.
 */
public class ArchiMateSpecializationIcon extends ElementGlyphIcon {

	public ArchiMateSpecializationIcon() {
		super(Glyph.GENERALIZATION, 0xE0E0E0);
	}
}
