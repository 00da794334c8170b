/*
 * Left-pointing scroll arrow that reuses CollapseIcon's drawing and only supplies its own list of
 * six numbers.
 */
package icons;

/**
 * Arrow of the button that scrolls a diagrams page's strip of thumbnails one item back (left) (see
 * DiagramItemPanel): a grey triangle pointing left, 16 by 32 pixels, drawn like CollapseIcon.
 */
public class ExpandIcon extends CollapseIcon {
	public ExpandIcon() {
		super(new double[] { 11, 3, 11, 29, 4, 16 });
	}
}
