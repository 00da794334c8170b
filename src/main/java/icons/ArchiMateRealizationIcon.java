package icons;

/**
 * Icon of the "ArchiMateRealization" element type: a dashed line with a hollow triangle.
 */
public class ArchiMateRealizationIcon extends ElementGlyphIcon {

	public ArchiMateRealizationIcon() {
		super(Glyph.REALIZATION, 0xE0E0E0);
	}
}
