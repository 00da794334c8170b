package icons;

/**
 * Icon of the "ArchiMateGrouping" element type: a frame with a name tab.
 */
public class ArchiMateGroupingIcon extends ElementGlyphIcon {

	public ArchiMateGroupingIcon() {
		super(Glyph.FRAME, 0xE0E0E0);
	}
}
