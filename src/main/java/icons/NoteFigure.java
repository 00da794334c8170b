/*
 * Note figure whose shape type is the note model type string.
 */
package icons;

/**
 * The figure of a note (type "NOTE"): a box showing the text of its note element.
 */
public class NoteFigure extends ClassFigure {

	public static final String SHAPE_TYPE = NoteElement.MODEL_TYPE;

	public NoteFigure() {
		super(SHAPE_TYPE);
	}
}
