/*
 * Only sets the shape type string on ClassFigure; no display option.
 */
package icons;

/**
 * The ArchiMate contract shape (type "ArchiMateContract").
 */
public class ArchiMateContractModel extends ClassFigure {
	public ArchiMateContractModel() {
		super("ArchiMateContract");
	}
}
