/*
 * Toolbar icon built from a fixed glyph and colour handed to CommandIcon.
 */
package icons;

/**
 * Icon of the toolbar's restore (normal size) button, on the diagram toolbar.
 */
public class NormalIcon extends CommandIcon {

	public NormalIcon() {
		super("\u25ab", 0x5A6E82);
	}
}
