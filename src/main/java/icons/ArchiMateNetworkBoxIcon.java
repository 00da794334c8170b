package icons;

/**
 * Icon of the "ArchiMateNetworkBox" element type: a box.
 */
public class ArchiMateNetworkBoxIcon extends ElementGlyphIcon {

	public ArchiMateNetworkBoxIcon() {
		super(Glyph.RECTANGLE, 0xC9E7B7);
	}
}
