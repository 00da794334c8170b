/*
 * Point row whose type is always "LineTo"; the index and end point are passed through.
 */
package v;

/**
 * A LineTo row: a straight line from the previous point to (X, Y).
 */
public class LineToRow extends GeometryPointRow {

    public LineToRow(int index, double x, double y) {
        super("LineTo", index, x, y);
    }
}
