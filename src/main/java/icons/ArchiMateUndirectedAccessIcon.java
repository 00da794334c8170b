package icons;

/**
 * Icon of the "ArchiMateUndirectedAccess" element type: a dashed line.
 */
public class ArchiMateUndirectedAccessIcon extends ElementGlyphIcon {

	public ArchiMateUndirectedAccessIcon() {
		super(Glyph.DASHED_LINE, 0xE0E0E0);
	}
}
