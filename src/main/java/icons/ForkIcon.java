/*
 * An ElementGlyphIcon with the bar glyph; only its second argument differs from ForkNodeIcon's.
 */
package icons;

/**
 * Icon of the "Fork" element type: a thick bar.
 */
public class ForkIcon extends ElementGlyphIcon {

	public ForkIcon() {
		super(Glyph.BAR, 0xFCE4D6);
	}
}
