/*
 * Passes its fixed shape type to ClassFigure, so every instance is created with the same type
 * string.
 */
package icons;

/**
 * The figure of an ArchiMate grouping (type "ArchiMateGrouping"): a named frame whose child
 * figures are the shapes grouped in it.
 */
public class GroupFigure extends ClassFigure {

	public static final String SHAPE_TYPE = "ArchiMateGrouping";

	public GroupFigure() {
		super(SHAPE_TYPE);
	}
}
