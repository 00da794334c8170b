/*
 * An ElementGlyphIcon with the bar glyph; only its second argument differs from ForkIcon's.
 */
package icons;

/**
 * Icon of the "ForkNode" element type: a thick bar.
 */
public class ForkNodeIcon extends ElementGlyphIcon {

	public ForkNodeIcon() {
		super(Glyph.BAR, 0xFFF2CC);
	}
}
