package icons;

/**
 * Icon of the "Occurrence" element type: a dashed line with an open arrowhead.
 */
public class OccurrenceIcon extends ElementGlyphIcon {

	public OccurrenceIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
