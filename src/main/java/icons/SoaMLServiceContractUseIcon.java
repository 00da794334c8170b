/*
 * Hands ElementGlyphIcon the DASHED_LINE glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLServiceContractUse" element type: a dashed line.
 */
public class SoaMLServiceContractUseIcon extends ElementGlyphIcon {

	public SoaMLServiceContractUseIcon() {
		super(Glyph.DASHED_LINE, 0xDEEBF7);
	}
}
