/*
 * Only sets the shape type string on ClassFigure; it keeps no display option.
 */
package icons;

/**
 * The ArchiMate business object shape (type "ArchiMateBusinessObject").
 */
public class ArchiMateBusinessObjectModel extends ClassFigure {
	public ArchiMateBusinessObjectModel() {
		super("ArchiMateBusinessObject");
	}
}
