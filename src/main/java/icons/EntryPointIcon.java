/*
 * A fixed icon: hands the base class a circle glyph and one fill color.
 */
package icons;

/**
 * Icon of the "EntryPoint" element type: a circle.
 */
public class EntryPointIcon extends ElementGlyphIcon {

	public EntryPointIcon() {
		super(Glyph.CIRCLE, 0xFCE4D6);
	}
}
