package icons;

/**
 * Icon of the "ArchiMatePrinciple" element type: a parallelogram.
 */
public class ArchiMatePrincipleIcon extends ElementGlyphIcon {

	public ArchiMatePrincipleIcon() {
		super(Glyph.PARALLELOGRAM, 0xCCCCFF);
	}
}
