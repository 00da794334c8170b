/*
 * Only sets the shape type string on ClassFigure; no display option.
 */
package icons;

/**
 * The ArchiMate data object shape (type "ArchiMateDataObject").
 */
public class ArchiMateDataObjectModel extends ClassFigure {
	public ArchiMateDataObjectModel() {
		super("ArchiMateDataObject");
	}
}
