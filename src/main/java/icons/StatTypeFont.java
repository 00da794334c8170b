/*
 * Holds a single immutable font size, set once by the constructor.
 */
package icons;

/** The font kept in the style of a user story's texts: for now its size. */
class StatTypeFont {
	final int fontSize;

	StatTypeFont(int fontSize) {
		this.fontSize = fontSize;
	}
}
