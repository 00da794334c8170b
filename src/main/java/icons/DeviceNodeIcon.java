/*
 * Glyph icon made from the CUBE glyph and a fixed argument.
 */
package icons;

/**
 * Icon of the "DeviceNode" element type: a three-dimensional box.
 */
public class DeviceNodeIcon extends ElementGlyphIcon {

	public DeviceNodeIcon() {
		super(Glyph.CUBE, 0xD9D9D9);
	}
}
