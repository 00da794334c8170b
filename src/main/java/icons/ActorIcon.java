/*
 * Element icon built from the ACTOR glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "Actor" element type: a stick figure.
 */
public class ActorIcon extends ElementGlyphIcon {

	public ActorIcon() {
		super(Glyph.ACTOR, 0xFFF2CC);
	}
}
