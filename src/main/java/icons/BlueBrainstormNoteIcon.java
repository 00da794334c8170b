/*
 * Icon that draws the note glyph in its own fill colour.
 */
package icons;

/**
 * Icon of the "BlueBrainstormNote" element type: a page with a folded corner.
 */
public class BlueBrainstormNoteIcon extends ElementGlyphIcon {

	public BlueBrainstormNoteIcon() {
		super(Glyph.NOTE, 0xBDD7EE);
	}
}
