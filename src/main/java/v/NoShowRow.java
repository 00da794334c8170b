/*
 * Flag row fixed to the type "NoShow", holding the cell's int value.
 */
package v;

/**
 * The NoShow cell of a Visio geometry section; 1 when the path is hidden.
 */
public class NoShowRow extends GeometryFlagRow {

    public NoShowRow(int value) {
        super("NoShow", value);
    }
}
