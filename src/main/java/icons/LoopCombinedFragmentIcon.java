/*
 * A glyph icon drawing the frame shape with the text loop on a fill given as a colour value.
 */
package icons;

/**
 * Icon of the "LoopCombinedFragment" element type: a frame with a name tab marked "loop".
 */
public class LoopCombinedFragmentIcon extends ElementGlyphIcon {

	public LoopCombinedFragmentIcon() {
		super(Glyph.FRAME, 0xDDEBF7, "loop");
	}
}
