/*
 * Draws as the port glyph with the block fill value.
 */
package icons;

/**
 * Icon of the "SysMLFlowPort" element type: a box with a port on its edge.
 */
public class SysMLFlowPortIcon extends ElementGlyphIcon {

	public SysMLFlowPortIcon() {
		super(Glyph.PORT, 0xDCE6F2);
	}
}
