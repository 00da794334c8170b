/*
 * Supplies the ACTOR glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessActor" element type: a stick figure.
 */
public class ArchiMateBusinessActorIcon extends ElementGlyphIcon {

	public ArchiMateBusinessActorIcon() {
		super(Glyph.ACTOR, 0xFFFFB5);
	}
}
