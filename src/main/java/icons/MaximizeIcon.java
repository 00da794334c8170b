/*
 * Command icon whose glyph string and colour are fixed in the constructor.
 */
package icons;

/**
 * Icon of the toolbar's maximize button, on the diagram toolbar.
 */
public class MaximizeIcon extends CommandIcon {

	public MaximizeIcon() {
		super("\u25a1", 0x5A6E82);
	}
}
