/*
 * ClassFigure of type "ShapeEditorShape" that holds two ints and a flag. Every setter calls
 * markModified only when the value actually changes.
 */
package icons;

/**
 * The shape editor shape shape (type "ShapeEditorShape"), with its display options.
 */
public class ShapeEditorShape extends ClassFigure {
	private int objectId;
	private int objectType;
	private boolean notUseVisibleBounds;

	public ShapeEditorShape() {
		super("ShapeEditorShape");
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		// Assigning the current value again leaves the modified state untouched, so a redundant
		// update doesn't mark the figure changed.
		if (this.objectId != objectId) {
			this.objectId = objectId;
			markModified();
		}
	}

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		if (this.objectType != objectType) {
			this.objectType = objectType;
			markModified();
		}
	}

	public boolean isNotUseVisibleBounds() {
		return notUseVisibleBounds;
	}

	public void setNotUseVisibleBounds(boolean notUseVisibleBounds) {
		if (this.notUseVisibleBounds != notUseVisibleBounds) {
			this.notUseVisibleBounds = notUseVisibleBounds;
			markModified();
		}
	}
}
