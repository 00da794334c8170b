/*
 * Mutable bean for one master, holding an id, a name and a raw list of its shapes, all filled
 * through setters. The main shape is simply the first entry of that list.
 */
package v;

import java.util.List;

/**
 * A master of a Visio drawing: a stencil shape that page shapes are drawn from. Its first shape
 * is the main shape a page shape falls back on for what it does not set itself.
 */
public class Master {

    private String id;
    private String name;
    private List shapes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The master's top-level shapes (VisioShape), or null when it has none. */
    public List getShapes() {
        return shapes;
    }

    public void setShapes(List shapes) {
        this.shapes = shapes;
    }

    /** The master's first shape, or null when it has none. */
    public VisioShape getMainShape() {
        if (shapes != null && !shapes.isEmpty()) {
            // The list is raw, so this cast throws ClassCastException if the first element is not
            // a VisioShape.
            return (VisioShape) shapes.get(0);
        }
        return null;
    }
}
