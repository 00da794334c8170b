/*
 * Supplies the ELLIPSE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationCollaboration" element type: an ellipse.
 */
public class ArchiMateApplicationCollaborationIcon extends ElementGlyphIcon {

	public ArchiMateApplicationCollaborationIcon() {
		super(Glyph.ELLIPSE, 0xB5FFFF);
	}
}
