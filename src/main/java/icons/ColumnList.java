/*
 * Provides the root flow nodes a layout adapter builds for a diagram.
 */
package icons;

/**
 * A source of the root flow nodes of a diagram, as a layout adapter builds them.
 */
public interface ColumnList {

	TreeGroup[] getColumns();
}
