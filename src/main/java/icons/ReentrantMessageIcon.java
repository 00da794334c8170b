package icons;

/**
 * Icon of the "ReentrantMessage" element type: an arrow looping back.
 */
public class ReentrantMessageIcon extends ElementGlyphIcon {

	public ReentrantMessageIcon() {
		super(Glyph.SELF_ARROW, 0xDDEBF7);
	}
}
