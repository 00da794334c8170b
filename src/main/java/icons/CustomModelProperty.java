/*
 * A model property that stores only the id of the element it refers to. getResolvedValue looks the
 * id up in the owner's repository on each call, so the reference follows the element wherever it
 * sits in that repository.
 */
package icons;

/**
 * A user-defined property that refers to a model element by its id; the element is looked up in
 * the owner's repository when asked for, so the property keeps working while the element moves.
 */
public class CustomModelProperty extends ModelProperty {
	/** The kind of this property: a reference by id, outside the kinds of {@link ModelProperty}. */
	public static final int TYPE_REFERENCE_ID = 10;

	/**
	 * The only state; the element itself is never kept.
	 */
	private String elementId;

	public CustomModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable) {
		super(owner, name, readableName, modifiable);
	}

	public int getPropertyType() {
		return TYPE_REFERENCE_ID;
	}

	/** The id of the element referred to; null when unset. */
	public Object getValueAsObject() {
		return elementId;
	}

	/** Takes an element (kept by its id), an id or null; false for other values or when unchanged. */
	public boolean setValueFromObject(Object value) {
		String id;
		// For example, an element with id "e1" stores "e1", the String "e1" stores "e1", and an
		// Integer is refused.
		if (value instanceof ModelElement2) {
			id = ((ModelElement2) value).getId();
		} else if (value == null || value instanceof String) {
			id = (String) value;
		} else {
			return false;
		}
		// Returns false when the id is the same as before, null included, so callers only see true
		// for a real change.
		if (id == null ? elementId == null : id.equals(elementId)) {
			return false;
		}
		elementId = id;
		return true;
	}

	/** The element referred to, from the owner's repository; null when unset or not found. */
	public ModelElement2 getResolvedValue() {
		ModelElement2 owner = getModelPropertyOwner();
		ModelRepository repository = owner == null ? null : owner.getModelRepository();
		// The lookup is repeated on every call; an unset id or an owner without a repository gives
		// null.
		return elementId == null || repository == null ? null : repository.findById(elementId);
	}
}
