/*
 * Builds an element icon from the frame glyph and a fixed fill color.
 */
package icons;

/**
 * Icon of the "TimingFrame" element type: a frame with a name tab.
 */
public class TimingFrameIcon extends ElementGlyphIcon {

	public TimingFrameIcon() {
		super(Glyph.FRAME, 0xDDEBF7);
	}
}
