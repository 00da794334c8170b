/*
 * Passes a fixed glyph character and the same colour value as the down icon to CommandIcon.
 */
package icons;

/**
 * Icon for scrolling the diagram toolbar up, on the diagram toolbar.
 */
public class ScrollUpIcon extends CommandIcon {

	public ScrollUpIcon() {
		super("\u25b2", 0x6A7B8C);
	}
}
