package icons;

/**
 * Icon of the "ArchiMateInfrastructureInterface" element type: a box with a port on its edge.
 */
public class ArchiMateInfrastructureInterfaceIcon extends ElementGlyphIcon {

	public ArchiMateInfrastructureInterfaceIcon() {
		super(Glyph.PORT, 0xC9E7B7);
	}
}
