/*
 * Flag cell row holding an int value; it always passes -1 as its index, since flag cells carry no
 * IX.
 */
package v;

/**
 * A flag cell of a Visio geometry section (NoFill, NoLine, NoShow or NoSnap): 0 off, 1 on.
 */
public class GeometryFlagRow extends GeometryRow {

    private final int value;

    public GeometryFlagRow(String type, int value) {
        super(type, -1);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints as, for example, "NoFill=1".
        return getType() + "=" + value;
    }
}
