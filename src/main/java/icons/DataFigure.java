/*
 * Component state that adds nothing of its own and only passes its shape type up to
 * ComponentState.
 */
package icons;

/**
 * A view of a data element that is neither a class, an association nor a table (e.g. an entity
 * relationship shape of other kind); change labels group these as "other".
 */
public class DataFigure extends ComponentState {
	public DataFigure(String shapeType) {
		super(shapeType);
	}
}
