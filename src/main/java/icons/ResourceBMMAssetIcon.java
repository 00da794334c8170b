/*
 * Hands ElementGlyphIcon the cube glyph and a fill color.
 */
package icons;

/**
 * Icon of the "ResourceBMMAsset" element type: a three-dimensional box.
 */
public class ResourceBMMAssetIcon extends ElementGlyphIcon {

	public ResourceBMMAssetIcon() {
		super(Glyph.CUBE, 0xE4D7F5);
	}
}
