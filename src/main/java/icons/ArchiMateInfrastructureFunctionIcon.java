package icons;

/**
 * Icon of the "ArchiMateInfrastructureFunction" element type: a rounded box.
 */
public class ArchiMateInfrastructureFunctionIcon extends ElementGlyphIcon {

	public ArchiMateInfrastructureFunctionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xC9E7B7);
	}
}
