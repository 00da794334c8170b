/*
 * Element type icon using the FRAME glyph, the tab text "alt" and a fixed colour value.
 */
package icons;

/**
 * Icon of the "AltCombinedFragment" element type: a frame with a name tab marked "alt".
 */
public class AltCombinedFragmentIcon extends ElementGlyphIcon {

	public AltCombinedFragmentIcon() {
		super(Glyph.FRAME, 0xDDEBF7, "alt");
	}
}
