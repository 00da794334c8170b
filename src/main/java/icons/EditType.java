/*
 * Describes an edit kind by type name and code, and creates new edits of it for a canvas.
 */
package icons;

/** A kind of edit drawn on a canvas, by its type name: it makes the edits of its kind. */
public interface EditType {
	String getTypeName();

	/** The code of the kind of edit. */
	int getKind();

	/** A new edit of this type for the canvas. */
	Element2 createElement(Canvas canvas);
}
