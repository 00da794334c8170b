/*
 * Extends the persistent shape with policies that other code asks about: whether a contained shape
 * resizes with it, whether it may be resized or resize itself, which style it uses and which
 * properties are shown. Subclasses override these methods to change them.
 */
package icons;

/**
 * Base of shapes that carry a label and decide how they may be resized, which shapes they hold
 * and which of their properties are shown.
 */
public class LabeledShapeBase extends PersistentShapeBase {

	public LabeledShapeBase() {
		super("LabeledShape");
	}

	protected LabeledShapeBase(String shapeType) {
		super(shapeType);
	}

	/**
	 * The resize flags of a shape towards this one: 1 when the shape lies inside this one (it
	 * moves and is fitted with it), else 0.
	 */
	public int getResizeFlags(ClassFigure shape) {
		// The check is by identity: only a shape whose container is this very object gets 1, and a
		// null shape gets 0.
		return shape != null && shape.getContainer() == this ? 1 : 0;
	}

	/** A style of the shape's own (not derived from the diagram's). */
	public ShapeStyle createStyle() {
		return new ShapeStyle(null);
	}

	/** Whether the shape is drawn with the diagram's default style rather than {@link #createStyle()}. */
	protected boolean usesDefaultStyle() {
		return true;
	}

	/** Whether the shape may be resized by the handle in the given direction: while it is not locked. */
	public boolean canResize(int direction) {
		// The direction is not looked at; a locked shape refuses every handle.
		return !isLocked();
	}

	/** Whether the property is shown for the shape (e.g. in its property pane); all are. */
	public boolean isPropertyVisible(String propertyName) {
		return true;
	}

	/** Whether the shape grows and shrinks with its content: when auto resize is set and it is not locked. */
	public boolean isAutoResizable() {
		return isAutoResize() && !isLocked();
	}
}
