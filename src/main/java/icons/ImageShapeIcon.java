/*
 * Draws the image-shape element icon as the rectangle glyph with a fixed colour value.
 */
package icons;

/**
 * Icon of the "ImageShape" element type: a box.
 */
public class ImageShapeIcon extends ElementGlyphIcon {

	public ImageShapeIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
