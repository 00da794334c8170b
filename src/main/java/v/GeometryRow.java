/*
 * Base row of a geometry section, holding an element name and an IX index that are both fixed at
 * construction; subclasses add flag values or end points.
 */
package v;

/**
 * A row of a Visio geometry section, named by its element (such as "MoveTo" or "ArcTo"). Rows of
 * kinds without a class of their own are kept as plain GeometryRows so the section keeps its row
 * count and order.
 */
public class GeometryRow {

    private final String type;
    private final int index;

    public GeometryRow(String type, int index) {
        this.type = type;
        this.index = index;
    }

    /** The row's element name. */
    public String getType() {
        return type;
    }

    /** The row's IX attribute; -1 for the section's flag cells, which have none. */
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Prints the type and index, for example "LineTo[2]".
        return type + "[" + index + "]";
    }
}
