/*
 * Box shape that is a container exactly when it has children, with no drawing rules of its own.
 */
package icons;

/**
 * Base of container shapes whose resizing may be restricted (see {@link FixedShapeBase}): a plain
 * box that counts as a container while it holds child shapes.
 */
public class FixedContainerElementBase extends FixedShapeBase {

    public FixedContainerElementBase() {
        // Default shape type; subclasses pass their own.
        super("FixedContainer");
    }

    protected FixedContainerElementBase(String shapeType) {
        super(shapeType);
    }

    /** Whether the shape is drawn and sized by rules of its own rather than as a plain box. */
    public boolean isSpecialShape() {
        return false;
    }

    /** Whether the shape holds other shapes. */
    public boolean isContainer() {
        // Follows the current children, so removing them all makes it a plain box again.
        return getChildCount() > 0;
    }
}
