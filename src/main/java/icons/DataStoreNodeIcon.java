package icons;

/**
 * Icon of the "DataStoreNode" element type: a cylinder.
 */
public class DataStoreNodeIcon extends ElementGlyphIcon {

	public DataStoreNodeIcon() {
		super(Glyph.CYLINDER, 0xFFF2CC);
	}
}
