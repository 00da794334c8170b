/*
 * Flag row fixed to the type "NoFill", holding the cell's int value.
 */
package v;

/**
 * The NoFill cell of a Visio geometry section; 1 when the path is not filled.
 */
public class NoFillRow extends GeometryFlagRow {

    public NoFillRow(int value) {
        super("NoFill", value);
    }
}
