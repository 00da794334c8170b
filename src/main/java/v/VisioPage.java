/*
 * A page's name and shapes, filled in while the page is read; the shapes come back in the order
 * addShape was called.
 */
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page of a Visio drawing: its universal name and its top-level shapes in file order.
 */
public class VisioPage {

    private String name;
    private final List<VisioShape> shapes = new ArrayList<VisioShape>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addShape(VisioShape shape) {
        shapes.add(shape);
    }

    public List<VisioShape> getShapes() {
        // A read-only view of the live list, so later additions show through it.
        return Collections.unmodifiableList(shapes);
    }
}
