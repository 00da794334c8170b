/*
 * Hands ElementGlyphIcon the actor glyph and a fixed color value.
 */
package icons;

/**
 * Icon of the "CommunicationActor" element type: a stick figure.
 */
public class CommunicationActorIcon extends ElementGlyphIcon {

	public CommunicationActorIcon() {
		super(Glyph.ACTOR, 0xFFF2CC);
	}
}
