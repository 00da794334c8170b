/*
 * Gives ElementGlyphIcon the LINE glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLServiceChannel" element type: a line.
 */
public class SoaMLServiceChannelIcon extends ElementGlyphIcon {

	public SoaMLServiceChannelIcon() {
		super(Glyph.LINE, 0xDEEBF7);
	}
}
