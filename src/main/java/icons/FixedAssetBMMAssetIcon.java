/*
 * Glyph icon fixed to the cube glyph and one colour.
 */
package icons;

/**
 * Icon of the "FixedAssetBMMAsset" element type: a three-dimensional box.
 */
public class FixedAssetBMMAssetIcon extends ElementGlyphIcon {

	public FixedAssetBMMAssetIcon() {
		super(Glyph.CUBE, 0xE4D7F5);
	}
}
