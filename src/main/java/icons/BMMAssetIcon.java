/*
 * Hands the cube glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMAsset" element type: a three-dimensional box.
 */
public class BMMAssetIcon extends ElementGlyphIcon {

	public BMMAssetIcon() {
		super(Glyph.CUBE, 0xE4D7F5);
	}
}
