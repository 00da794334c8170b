package icons;

/**
 * Icon of the "ArchiMateNetwork" element type: a line.
 */
public class ArchiMateNetworkIcon extends ElementGlyphIcon {

	public ArchiMateNetworkIcon() {
		super(Glyph.LINE, 0xC9E7B7);
	}
}
