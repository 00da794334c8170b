/*
 * Finds the labelled parts of a drawn shape among its model element's children, looked up by the
 * name of the sheet entry they came from.
 */
package icons;

/**
 * The sheet of a shape read from a drawing: the labelled parts of the shape (such as the end
 * names and multiplicities of a line), each a child element of the shape known by the name of
 * the sheet entry it was read from.
 */
public class ShapeSheet {

    private final ModelElement shape;

    public ShapeSheet(ModelElement shape) {
        this.shape = shape;
    }

    /**
     * The part read from the entry of the given name: the shape's child whose shape name is the
     * entry's name, else the child of that name; null when there is none.
     */
    public ModelElement getChild(String name) {
        // A child whose shape name matches wins over any child merely named so, even an earlier
        // one. For example, with children [X named "role", Y with shape name "role"],
        // getChild("role") returns Y; X is returned only when no shape name matches. The name must
        // not be null.
        ModelElement named = null;
        for (ModelElement child : shape.getChildren()) {
            if (name.equals(child.getShapeName())) {
                return child;
            }
            if (named == null && child.hasName(name)) {
                named = child;
            }
        }
        return named;
    }

    /** Same as {@link #getChild(String)}: the part read from the entry of the given name. */
    public ModelElement getProperty(String name) {
        return getChild(name);
    }
}
