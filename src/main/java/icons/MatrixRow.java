package icons;

/**
 * A row of the table a matrix diagram is written as: the head cell of the row element, then one
 * cell group per column.
 */
public class MatrixRow extends TableRow {
}
