/*
 * A single callback. The controller passes the presentation to select, and the implementation
 * decides where the selection is made.
 */
package icons;

/**
 * Where a diagram controller selects presentations, e.g. the owner of a contained one.
 */
public interface SelectionContext {
	void select(ColumnType presentation);
}
