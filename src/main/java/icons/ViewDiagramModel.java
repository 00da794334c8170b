/*
 * Collector for an imported compound shape. The importer records the line points, the connections
 * and the figures it made, and callers read them back as new arrays so they can be placed
 * together. Both lists keep insertion order and skip nulls and repeats.
 */
package icons;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A shape read from a drawing that stands for several figures of a diagram (such as an
 * association class: a class, its association and the line between them): it keeps the points
 * of its line, its sheet of labelled parts, and the figures and connections its import made, so
 * that they are put on the diagram together.
 */
public class ViewDiagramModel extends ModelElement {

    private Point2D[] points;
    private final List<AssociationConnection> connections = new ArrayList<AssociationConnection>();
    private final List<ComponentState> figures = new ArrayList<ComponentState>();

    public ViewDiagramModel(ElementType type) {
        super(type);
    }

    /** The points of the shape's line (start first), or null when it has none. */
    public Point2D[] getPoints() {
        // Cloning on both set and get keeps the stored array private; the Point2D entries
        // themselves are shared.
        return points == null ? null : points.clone();
    }

    public void setPoints(Point2D[] points) {
        this.points = points == null ? null : points.clone();
    }

    /** The sheet of the shape's labelled parts. */
    public ShapeSheet getSheet() {
        // A new ShapeSheet around this element is made on every call, so two calls return separate
        // sheets.
        return new ShapeSheet(this);
    }

    /** Records a connection the import made for the shape; a null connection (a part not read) is skipped. */
    public void addConnection(AssociationConnection connection) {
        // contains uses equals, so a connection that is already recorded is not added again; the
        // check scans the whole list.
        if (connection != null && !connections.contains(connection)) {
            connections.add(connection);
        }
    }

    /** Records the figures the import made for the shape; null entries (parts not read) are skipped. */
    public void addFigures(ComponentState[] made) {
        // A null array is ignored as a whole; for the array [a, null, a, b], a and then b are
        // added.
        if (made != null) {
            for (ComponentState figure : made) {
                if (figure != null && !figures.contains(figure)) {
                    figures.add(figure);
                }
            }
        }
    }

    /**
     * Returns a snapshot; connections added later do not appear in it.
     */
    public AssociationConnection[] getConnections() {
        return connections.toArray(new AssociationConnection[connections.size()]);
    }

    public ComponentState[] getFigures() {
        return figures.toArray(new ComponentState[figures.size()]);
    }
}
