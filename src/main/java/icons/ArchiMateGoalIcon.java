package icons;

/**
 * Icon of the "ArchiMateGoal" element type: an ellipse.
 */
public class ArchiMateGoalIcon extends ElementGlyphIcon {

	public ArchiMateGoalIcon() {
		super(Glyph.ELLIPSE, 0xCCCCFF);
	}
}
