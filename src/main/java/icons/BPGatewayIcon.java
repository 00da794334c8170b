/*
 * Hands the diamond glyph, the shared BP constant and the marking X to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPGateway", "DataBasedXORBPGateway" element types: a diamond marked "X".
 */
public class BPGatewayIcon extends ElementGlyphIcon {

	public BPGatewayIcon() {
		super(Glyph.DIAMOND, 0xE2F0D9, "X");
	}
}
