/*
 * Maps the property's kind onto the owner's accessors: plain collections and stereotypes share one
 * pair, while composite collections, composite elements and single elements each have their own. A
 * describing instance has no owner, so every read yields null and every write false. bind makes a
 * working copy for one element with the same name, kind and accepted types. getValueAsObject is
 * the single read path that getValue and getValueAsString build on.
 */
package icons;

/**
 * A property that refers to elements: one element or a collection, owned by the owner or not,
 * as its kind says. Made with a name and a kind, it describes a property of a model type (see
 * {@link ClassDescriptor}); made with an owner, it reads and writes that element's value.
 */
public class ReferenceProperty extends ElementProperty {

	public static final int KIND_COLLECTION = 6;
	public static final int KIND_COMPOSITE_COLLECTION = 7;
	public static final int KIND_STEREOTYPES = 8;
	public static final int KIND_ELEMENT = 9;
	public static final int KIND_COMPOSITE_ELEMENT = 10;

	/**
	 * One of the KIND_ constants, fixed at construction; it picks the accessor that every read and
	 * write uses and the TYPE_ constant that getPropertyType reports.
	 */
	private final int kind;

	/**
	 * Passes a null owner, so the instance only names a property until bind is called.
	 */
	public ReferenceProperty(String name, int kind, String[] acceptedTypes) {
		this(null, name, kind, acceptedTypes);
	}

	public ReferenceProperty(ModelElement2 owner, String name, int kind, String[] acceptedTypes) {
		super(owner, name, null, true, acceptedTypes);
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * Stereotypes count as a collection, so callers treat them like any other element list.
	 */
	public boolean isCollection() {
		return kind == KIND_COLLECTION || kind == KIND_COMPOSITE_COLLECTION || kind == KIND_STEREOTYPES;
	}

	public boolean isComposite() {
		return kind == KIND_COMPOSITE_COLLECTION || kind == KIND_COMPOSITE_ELEMENT;
	}

	/** The same property of the given element. */
	public ReferenceProperty bind(ModelElement2 owner) {
		return new ReferenceProperty(owner, getName(), kind, getAcceptedTypes());
	}

	/**
	 * Stereotypes report the plain collection type, and KIND_ELEMENT or any kind outside the
	 * constants falls to TYPE_ELEMENT.
	 */
	public int getPropertyType() {
		switch (kind) {
		case KIND_COLLECTION:
		case KIND_STEREOTYPES:
			return TYPE_COLLECTION;
		case KIND_COMPOSITE_COLLECTION:
			return TYPE_COMPOSITE_COLLECTION;
		case KIND_COMPOSITE_ELEMENT:
			return TYPE_COMPOSITE_ELEMENT;
		default:
			return TYPE_ELEMENT;
		}
	}

	/** The element, or the collection, the owner holds; a describing property (no owner) has none. */
	public Object getValueAsObject() {
		ModelElement2 owner = getModelPropertyOwner();
		if (owner == null) {
			return null;
		}
		switch (kind) {
		case KIND_COLLECTION:
		case KIND_STEREOTYPES:
			return owner.getModelPropertyAsMetaModelElementCollection(getName(), false);
		case KIND_COMPOSITE_COLLECTION:
			return owner.getModelPropertyAsCompositeMetaModelElementCollection(getName(), false);
		case KIND_COMPOSITE_ELEMENT:
			return owner.getModelPropertyAsCompositeMetaModelElement(getName());
		default:
			return owner.getModelPropertyAsMetaModelElement(getName());
		}
	}

	/**
	 * Collection kinds yield an ElementCollection here, not a ModelElement2, so this returns null
	 * for them.
	 */
	public ModelElement2 getValue() {
		Object value = getValueAsObject();
		return value instanceof ModelElement2 ? (ModelElement2) value : null;
	}

	/**
	 * Returns false without an owner. Collection kinds convert the value through
	 * CollectionProperty.toCollection. Single-element kinds accept only null, which is passed on
	 * to clear the property, or a ModelElement2; anything else is rejected before the setter is
	 * called.
	 */
	public boolean setValueFromObject(Object value) {
		ModelElement2 owner = getModelPropertyOwner();
		if (owner == null) {
			return false;
		}
		switch (kind) {
		case KIND_COLLECTION:
		case KIND_STEREOTYPES:
			return owner.setModelPropertyAsMetaModelElementCollection(getName(), CollectionProperty.toCollection(value));
		case KIND_COMPOSITE_COLLECTION:
			return owner.setModelPropertyAsCompositeMetaModelElementCollection(getName(), CollectionProperty.toCollection(value));
		case KIND_COMPOSITE_ELEMENT:
			return (value == null || value instanceof ModelElement2)
					&& owner.setModelPropertyAsCompositeMetaModelElement(getName(), (ModelElement2) value);
		default:
			return (value == null || value instanceof ModelElement2)
					&& owner.setModelPropertyAsMetaModelElement(getName(), (ModelElement2) value);
		}
	}

	/**
	 * An element gives its nickname and a collection gives its nicknames joined with ", ", so
	 * elements A and B give "A, B". An empty collection gives "", and no owner or no value gives
	 * null.
	 */
	public String getValueAsString() {
		Object value = getValueAsObject();
		if (value instanceof ModelElement2) {
			return ((ModelElement2) value).getNickname();
		}
		if (value instanceof ElementCollection) {
			StringBuilder text = new StringBuilder();
			for (MetaModelElement element : ((ElementCollection) value).toMetaModelElementArray()) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(element.getNickname());
			}
			return text.toString();
		}
		return null;
	}
}
