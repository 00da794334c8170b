package icons;

/** Describes a single row. */
public class RowSpec2 {
    /** A label for the row. The label is passed on to the rows of the
     * children. */
    public final String label;

    /** Values of the row. */
    public final Object[] values;

    /** Children collection in case the element has some. May be null. */
    public final ElementCollection children;

    /** Create new row. */
    public RowSpec2(String label, Object[] values, ElementCollection children) {
        // References are stored as given. A null children marks a leaf, and label becomes the
        // itemLabel of the child rows.
        this.label = label;
        this.values = values;
        this.children = children;
    }
}
