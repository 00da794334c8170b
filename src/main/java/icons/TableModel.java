package icons;

/**
 * A diagram node that holds a table (e.g. a web table of a wireframe). Its table view reads and
 * changes its rows and columns through the view's row and column methods (see TableView), which
 * know the node's own kind of row and column.
 */
public interface TableModel {
}
