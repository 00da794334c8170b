/*
 * Element icon made from the actor glyph and a fixed second value.
 */
package icons;

/**
 * Icon of the "InteractionActor" element type: a stick figure.
 */
public class InteractionActorIcon extends ElementGlyphIcon {

	public InteractionActorIcon() {
		super(Glyph.ACTOR, 0xFFF2CC);
	}
}
