/*
 * Holds one immutable font size, in points, for drawing an element's note text.
 */
package icons;

/** How the notes (steps, scenarios) of an element are shown: the size of their text. */
public class NoteStyle {

	/** The font size of the note text, in points. */
	public final int fontSize;

	public NoteStyle(int fontSize) {
		this.fontSize = fontSize;
	}
}
