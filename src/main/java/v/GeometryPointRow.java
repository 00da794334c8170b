/*
 * Base for rows that carry an end point; it adds immutable X and Y to the type and index kept by
 * GeometryRow.
 */
package v;

/**
 * A geometry row that ends at a point (X, Y), in pixels of the shape's local coordinates.
 */
public class GeometryPointRow extends GeometryRow {

    private final double x;
    private final double y;

    public GeometryPointRow(String type, int index, double x, double y) {
        super(type, index);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        // For a MoveTo row with index 1 at (0, 2.5) this gives "MoveTo[1](0.0,2.5)".
        return super.toString() + "(" + x + "," + y + ")";
    }
}
