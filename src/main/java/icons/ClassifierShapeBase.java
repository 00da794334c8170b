/*
 * The compartment modes and the enumeration literal visibility live in the base's int properties,
 * while the two hidden id lists are plain fields. Every value moves along the same three routes:
 * save and read, sync through handlePropertyChange, and copy through copyStateFrom. Each change of
 * an id list goes through its setter, which wraps it in beforeChange and markModified. Arrays are
 * cloned when saved or copied to another shape, but the setters keep the array they are given.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

/**
 * Base of classifier shapes (a class with attribute and operation compartments). It keeps the
 * show modes of the two compartments (0 diagram default, 1 show all, 2 hide all, 3 hide the
 * listed ids) and the lists of hidden attribute and operation ids, saves them with the shape and
 * applies their changes from a sync.
 */
public class ClassifierShapeBase extends PersistentShapeBase implements ClassifierPresentationModel {
	/** The names the values are saved, recorded and synced under. */
	public static final String SHOW_ATTRIBUTES_MODE = "showAttributesMode", SHOW_OPERATIONS_MODE = "showOperationsMode",
			HIDDEN_ATTRIBUTE_IDS = "hiddenAttributeIds", HIDDEN_OPERATION_IDS = "hiddenOperationIds",
			SHOW_ENUMERATION_LITERALS = "showEnumerationLiterals";

	/**
	 * Null until set, read or synced; the setter keeps the caller's array, not a copy.
	 */
	private String[] hiddenAttributeIds;
	private String[] hiddenOperationIds;

	public ClassifierShapeBase() {
		super("Classifier");
	}

	protected ClassifierShapeBase(String shapeType) {
		super(shapeType);
	}

	/*
	 * Compartment modes and hidden ids
	 */

	public int getShowAttributesModeProperty() {
		return getIntProperty(SHOW_ATTRIBUTES_MODE);
	}

	public void setShowAttributesModeProperty(int mode) {
		setIntProperty(SHOW_ATTRIBUTES_MODE, mode);
	}

	public int getShowOperationsModeProperty() {
		return getIntProperty(SHOW_OPERATIONS_MODE);
	}

	public void setShowOperationsModeProperty(int mode) {
		setIntProperty(SHOW_OPERATIONS_MODE, mode);
	}

	/** The ids of the attributes hidden in mode 3, or null. */
	public String[] getHiddenAttributeIdsProperty() {
		return hiddenAttributeIds;
	}

	public void setHiddenAttributeIdsProperty(String[] ids) {
		// beforeChange sees the old list and markModified runs after the new one is in place; this
		// pair wraps every change to the list.
		beforeChange();
		hiddenAttributeIds = ids;
		markModified();
	}

	/** The ids of the operations hidden in mode 3, or null. */
	public String[] getHiddenOperationIdsProperty() {
		return hiddenOperationIds;
	}

	public void setHiddenOperationIdsProperty(String[] ids) {
		// Same pattern as the attribute list, so operation changes are tracked the same way.
		beforeChange();
		hiddenOperationIds = ids;
		markModified();
	}

	/** The visibility of the enumeration literals: 0 the default (shown), 1 shown, 2 hidden. */
	public int getEnumerationLiteralVisibility() {
		return getIntProperty(SHOW_ENUMERATION_LITERALS);
	}

	/** Hides the enumeration literals when they are shown, and shows them when hidden. */
	public void toggleEnumerationLiterals() {
		// Example: 2 becomes 1, while 0 and 1 both become 2, so the default value counts as shown.
		setIntProperty(SHOW_ENUMERATION_LITERALS, getEnumerationLiteralVisibility() == 2 ? 1 : 2);
	}

	/*
	 * Display
	 */

	/** Whether the element (a member of the shown model element) is hidden by the shape; none here. */
	public boolean isFilteredElement(ModelElement2 element) {
		return false;
	}

	/** Whether the shape is drawn and sized by rules of its own rather than as a plain box. */
	public boolean isSpecialShape() {
		return false;
	}

	/** Whether the shape grows and shrinks with its content: when auto resize is set and it is not locked. */
	public boolean isAutoResizable() {
		// A locked shape keeps its size even when auto resize is on.
		return isAutoResize() && !isLocked();
	}

	/** Whether the shape lays out its compartments itself (top to bottom). */
	public boolean isAutoLayout() {
		return isVerticalLayout();
	}

	/** The child figure that shows the shape's name (its header), or null. */
	public ClassFigure getLabelFigure() {
		// The first header child in child order wins; with no header child the result is null.
		for (Iterator it = getChildren(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof ClassFigure && ((ClassFigure) child).isHeader()) {
				return (ClassFigure) child;
			}
		}
		return null;
	}

	/**
	 * Takes the bounds and display options of the given figure, and for a classifier shape its
	 * compartment modes and hidden ids (in arrays of its own).
	 */
	public void copyStateFrom(ComponentState figure) {
		// Bounds are taken from any figure; what else is copied depends on the figure's class.
		setBounds(figure.getX(), figure.getY(), figure.getWidth(), figure.getHeight());
		if (figure instanceof ClassFigure) {
			ClassFigure other = (ClassFigure) figure;
			setAutoResize(other.isAutoResize());
			setHeader(other.isHeader());
			setVerticalLayout(other.isVerticalLayout());
			setVisible(other.isVisible());
			setTextAlignment(other.getTextAlignment());
		}
		if (figure instanceof ClassifierShapeBase) {
			ClassifierShapeBase other = (ClassifierShapeBase) figure;
			setShowAttributesModeProperty(other.getShowAttributesModeProperty());
			setShowOperationsModeProperty(other.getShowOperationsModeProperty());
			// Set as a raw int rather than through toggleEnumerationLiterals, so a value of 0
			// stays 0.
			setIntProperty(SHOW_ENUMERATION_LITERALS, other.getEnumerationLiteralVisibility());
			// Cloned so the two shapes never share a list array.
			setHiddenAttributeIdsProperty(copyOf(other.getHiddenAttributeIdsProperty()));
			setHiddenOperationIdsProperty(copyOf(other.getHiddenOperationIdsProperty()));
		}
	}

	private static String[] copyOf(String[] ids) {
		// A shallow clone is enough because the elements are Strings, which are immutable.
		return ids == null ? null : ids.clone();
	}

	/*
	 * Sync, persistence and copying
	 */

	/** Applies the hidden id lists (String[] values) here, other changes as the base does. */
	@Override
	public boolean handlePropertyChange(TimeRange timeRange, ChangeContext context) {
		String key = timeRange.getPropertyName();
		Object value = timeRange.getNewValue();
		// A value of any other type under these keys falls through to the base handler; the two
		// handled keys return true without calling it.
		if (HIDDEN_ATTRIBUTE_IDS.equals(key) && (value == null || value instanceof String[])) {
			setHiddenAttributeIdsProperty((String[]) value);
			return true;
		}
		if (HIDDEN_OPERATION_IDS.equals(key) && (value == null || value instanceof String[])) {
			setHiddenOperationIdsProperty((String[]) value);
			return true;
		}
		return super.handlePropertyChange(timeRange, context);
	}

	@Override
	protected JsonObject write(SaveContext context) throws IOException {
		JsonObject state = super.write(context);
		r_saveSetProperty(state, SHOW_ATTRIBUTES_MODE, getShowAttributesModeProperty());
		r_saveSetProperty(state, SHOW_OPERATIONS_MODE, getShowOperationsModeProperty());
		r_saveSetProperty(state, SHOW_ENUMERATION_LITERALS, getEnumerationLiteralVisibility());
		// A null list writes no key, and read leaves the field as it is when the key is missing.
		if (hiddenAttributeIds != null) {
			// Cloned so that later edits to the live list do not change the saved state.
			state.put(HIDDEN_ATTRIBUTE_IDS, hiddenAttributeIds.clone(), false);
		}
		if (hiddenOperationIds != null) {
			state.put(HIDDEN_OPERATION_IDS, hiddenOperationIds.clone(), false);
		}
		return state;
	}

	@Override
	protected void read(JsonObject state, LoadContext context) throws IOException, ReadException {
		super.read(state, context);
		// The current value is the fallback, so a saved state without the key keeps what the shape
		// already had.
		setShowAttributesModeProperty(r_loadGetPropertyAsInt(state, SHOW_ATTRIBUTES_MODE, getShowAttributesModeProperty()));
		setShowOperationsModeProperty(r_loadGetPropertyAsInt(state, SHOW_OPERATIONS_MODE, getShowOperationsModeProperty()));
		setIntProperty(SHOW_ENUMERATION_LITERALS, r_loadGetPropertyAsInt(state, SHOW_ENUMERATION_LITERALS, getEnumerationLiteralVisibility()));
		JsonValue ids = state.get(HIDDEN_ATTRIBUTE_IDS);
		if (ids != null) {
			// Goes through the setter, so a read is wrapped like any other change.
			setHiddenAttributeIdsProperty(ids.toStringArray());
		}
		ids = state.get(HIDDEN_OPERATION_IDS);
		if (ids != null) {
			setHiddenOperationIdsProperty(ids.toStringArray());
		}
	}

	/**
	 * A new shape of the same class (so that it builds its own helpers rather than sharing this
	 * shape's), showing the same model element, with this shape's state (see
	 * {@link #copyStateFrom}) and copies of its child views. The copy is not the master view.
	 */
	@Override
	protected ComponentState copy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
		ClassifierShapeBase copy;
		try {
			// The runtime class needs a no-argument constructor that can be called from here;
			// otherwise the copy fails with IllegalStateException.
			copy = getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't copy " + getClass().getName(), e);
		}
		// Needed because the no-argument constructor sets the type to "Classifier".
		copy.setShapeType(getShapeType());
		// The copy shows the same element object, not a copy of the element.
		copy.setModelElement(getModelElement());
		copy.setMasterView(false);
		copy.copyStateFrom(this);
		for (Iterator it = getChildren(); it.hasNext();) {
			// Children are copied one by one with copyView and added in the same order.
			copy.addChild(((ComponentState) it.next()).copyView());
		}
		return copy;
	}
}
