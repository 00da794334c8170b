/*
 * Point row whose type is always "MoveTo"; the index and point are passed through.
 */
package v;

/**
 * A MoveTo row: starts the path at (X, Y).
 */
public class MoveToRow extends GeometryPointRow {

    public MoveToRow(int index, double x, double y) {
        super("MoveTo", index, x, y);
    }
}
