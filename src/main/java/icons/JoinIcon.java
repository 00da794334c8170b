/*
 * Element icon drawn from the bar glyph with a fixed color value.
 */
package icons;

/**
 * Icon of the "Join" element type: a thick bar.
 */
public class JoinIcon extends ElementGlyphIcon {

	public JoinIcon() {
		super(Glyph.BAR, 0xFCE4D6);
	}
}
