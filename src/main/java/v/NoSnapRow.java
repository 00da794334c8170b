/*
 * Flag row fixed to the type "NoSnap", holding the cell's int value.
 */
package v;

/**
 * The NoSnap cell of a Visio geometry section; 1 when shapes do not snap to the path.
 */
public class NoSnapRow extends GeometryFlagRow {

    public NoSnapRow(int value) {
        super("NoSnap", value);
    }
}
