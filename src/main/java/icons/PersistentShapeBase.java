/*
 * Routes the figure's four hooks through final overrides to protected methods with new names. By
 * default those methods call straight back to ClassFigure's versions, and a subclass overrides
 * write, read, copy or collectCorresponders. The class also applies synced property changes by key
 * and value type, and ties resizing and connecting to the locked state.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/**
 * Base of shapes that name the figure's persistence and copy steps write, read, copy and
 * collectCorresponders, and that apply property changes received from a sync
 * (handlePropertyChange). It joins those names to the figure's saveProperties, loadProperties,
 * createCopy and describeProperties, so that overriding either name works.
 */
public abstract class PersistentShapeBase extends ClassFigure {
	protected PersistentShapeBase(String shapeType) {
		super(shapeType);
	}

	/** Whether the resize handle in the given direction is offered; none while the shape is locked. */
	public boolean isResizeHandleEnabled(int direction) {
		// The direction is ignored; every handle depends only on the lock.
		return !isLocked();
	}

	/** Whether connectors may start or end at the shape. */
	public boolean isConnectable() {
		return !isLocked();
	}

	/**
	 * Applies a property change received from a sync to the shape: the bounds keys set the bounds,
	 * other keys set the typed property of the value's kind. Answers whether the change was
	 * applied; a change without a new value is not.
	 */
	public boolean handlePropertyChange(TimeRange timeRange, ChangeContext context) {
		String key = timeRange.getPropertyName();
		Object value = timeRange.getNewValue();
		if (key == null || value == null) {
			return false;
		}
		// Any Number is cut to an int with intValue, so 12.7 becomes 12. The four bounds keys are
		// recognised only for numeric values.
		if (value instanceof Number) {
			int number = ((Number) value).intValue();
			if (X_KEY.equals(key)) {
				setX(number);
			} else if (Y_KEY.equals(key)) {
				setY(number);
			} else if (WIDTH_KEY.equals(key)) {
				setWidth(number);
			} else if (HEIGHT_KEY.equals(key)) {
				setHeight(number);
			} else {
				// Any other key with a numeric value becomes an int property.
				setIntProperty(key, number);
			}
			return true;
		}
		if (value instanceof Boolean) {
			setBooleanProperty(key, ((Boolean) value).booleanValue());
			return true;
		}
		// A string stored under a bounds key becomes a plain property, not a bound.
		if (value instanceof String) {
			setProperty(key, (String) value);
			return true;
		}
		// Values of any other type are left unapplied and reported as false.
		return false;
	}

	/** The shape's saved object; subclasses call super and add their values. */
	protected JsonObject write(SaveContext context) throws IOException {
		// super here reaches ClassFigure's saveProperties, not the final override below, so write
		// and saveProperties do not call each other in a loop.
		return super.saveProperties(context);
	}

	/** Reads what {@link #write} wrote. */
	protected void read(JsonObject state, LoadContext context) throws IOException, ReadException {
		// As with write, super reaches ClassFigure's loadProperties and not the final override.
		super.loadProperties(state, context);
	}

	/** A copy of the shape; subclasses give the copy its own copies of their values. */
	protected ComponentState copy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
		return super.createCopy(copyContext, modelRepository, deepCopy);
	}

	/** Adds the definitions of the shape's own properties. */
	protected void collectCorresponders(Collection corresponders) {
		super.describeProperties(corresponders);
	}

	@Override
	protected final JsonObject saveProperties(SaveContext onContext) throws IOException {
		return write(onContext);
	}

	@Override
	protected final void loadProperties(JsonObject from, LoadContext using) throws IOException, LoadException {
		try {
			read(from, using);
		} catch (ReadException e) {
			// A ReadException from read is wrapped in a LoadException that keeps its message and
			// cause, because loadProperties declares only IOException and LoadException.
			throw new LoadException(e.getMessage(), e);
		}
	}

	@Override
	protected final ComponentState createCopy(CopyContext using, ModelRepository forRepository, boolean deepLoadData) {
		return copy(using, forRepository, deepLoadData);
	}

	@Override
	protected final void describeProperties(Collection to) {
		collectCorresponders(to);
	}
}
