package icons;

/**
 * Icon of the "ArchiMateWorkPackage" element type: a rounded box.
 */
public class ArchiMateWorkPackageIcon extends ElementGlyphIcon {

	public ArchiMateWorkPackageIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFE0E0);
	}
}
