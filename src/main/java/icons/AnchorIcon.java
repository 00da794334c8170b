package icons;

/**
 * Icon of the "Anchor" element type: a dashed line.
 */
public class AnchorIcon extends ElementGlyphIcon {

	public AnchorIcon() {
		super(Glyph.DASHED_LINE, 0xF2F2F2);
	}
}
