/*
 * Icon drawing the lifeline glyph for this interaction lifeline element type.
 */
package icons;

/**
 * Icon of the "BoundaryInteractionLifeline" element type: a head box over a dashed line.
 */
public class BoundaryInteractionLifelineIcon extends ElementGlyphIcon {

	public BoundaryInteractionLifelineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
