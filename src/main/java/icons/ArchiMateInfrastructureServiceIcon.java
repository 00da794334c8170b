package icons;

/**
 * Icon of the "ArchiMateInfrastructureService" element type: a rounded box.
 */
public class ArchiMateInfrastructureServiceIcon extends ElementGlyphIcon {

	public ArchiMateInfrastructureServiceIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xC9E7B7);
	}
}
