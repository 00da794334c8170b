package icons;

/**
 * Icon of the "OfferingBMMAsset" element type: a three-dimensional box.
 */
public class OfferingBMMAssetIcon extends ElementGlyphIcon {

	public OfferingBMMAssetIcon() {
		super(Glyph.CUBE, 0xE4D7F5);
	}
}
