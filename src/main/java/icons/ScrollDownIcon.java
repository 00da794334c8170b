/*
 * Passes a fixed glyph character and a colour value to CommandIcon, which draws it.
 */
package icons;

/**
 * Icon for scrolling the diagram toolbar down, on the diagram toolbar.
 */
public class ScrollDownIcon extends CommandIcon {

	public ScrollDownIcon() {
		super("\u25bc", 0x6A7B8C);
	}
}
