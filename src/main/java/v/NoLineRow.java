/*
 * Flag row fixed to the type "NoLine", holding the cell's int value.
 */
package v;

/**
 * The NoLine cell of a Visio geometry section; 1 when the path's line is not drawn.
 */
public class NoLineRow extends GeometryFlagRow {

    public NoLineRow(int value) {
        super("NoLine", value);
    }
}
