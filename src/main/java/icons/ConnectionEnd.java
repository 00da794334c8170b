/*
 * Stores an association end's properties under fixed names in the inherited model property map.
 * The element at the end comes from RelationshipEnd, and both getTarget and getAttributeKey read
 * it. The aggregation kind is kept as an int and turned back into a ColorConverter on each read.
 * Absent values come back as an empty string, as null, or through ColorConverter.fromValue, so
 * callers need not test for unset properties.
 */
package icons;

/**
 * One end of an association (model type "AssociationEnd"): the element at that end, and the
 * end's name, multiplicity, navigability, aggregation kind and qualifier attribute.
 */
public class ConnectionEnd extends RelationshipEnd {
	public static final String MULTIPLICITY_PROPERTY = "multiplicity";
	public static final String NAVIGABLE_PROPERTY = "navigable";
	public static final String AGGREGATION_KIND_PROPERTY = "aggregationKind";
	public static final String ATTRIBUTE_PROPERTY = "attribute";

	public ConnectionEnd(ModelRepository repository) {
		super("AssociationEnd", repository);
	}

	/** The element at this end. */
	public ModelElement2 getTarget() {
		return getEndElement();
	}

	/** The element at this end when it is an attribute key (an entity's key), else null. */
	public AttributeKey getAttributeKey() {
		ModelElement2 target = getEndElement();
		// Null both when the end holds no element and when it holds one that is not an
		// AttributeKey.
		return target instanceof AttributeKey ? (AttributeKey) target : null;
	}

	/** The multiplicity text, e.g. "0..*"; empty when unset. */
	public String getMultiplicity() {
		String m = getModelPropertyAsString(MULTIPLICITY_PROPERTY);
		// Unset is returned as an empty string, so callers can concatenate or compare without a
		// null check.
		return m == null ? "" : m;
	}

	public void setMultiplicity(String multiplicity) {
		setModelPropertyAsString(MULTIPLICITY_PROPERTY, multiplicity);
	}

	public boolean isNavigable() {
		// Returns whatever getModelPropertyAsBoolean gives; the value for an unset property
		// depends on that method.
		return getModelPropertyAsBoolean(NAVIGABLE_PROPERTY);
	}

	public void setNavigable(boolean navigable) {
		setModelPropertyAsBoolean(NAVIGABLE_PROPERTY, navigable);
	}

	public ColorConverter getAggregationKind() {
		// Stored as the kind's int value. Whatever int is stored, fromValue decides which kind it
		// maps back to.
		return ColorConverter.fromValue(getModelPropertyAsInt(AGGREGATION_KIND_PROPERTY));
	}

	/** Same as {@link #getAggregationKind()}. */
	public ColorConverter getAggregation() {
		return getAggregationKind();
	}

	public void setAggregationKind(ColorConverter kind) {
		// Null is stored as ColorConverter.NONE's value, so a later read never receives a null
		// kind from this setter.
		setModelPropertyAsInt(AGGREGATION_KIND_PROPERTY, (kind == null ? ColorConverter.NONE : kind).value);
	}

	/** The arrow drawn at this end stands for its aggregation kind. */
	public void setArrow(ColorConverter kind) {
		// Writes the same property as setAggregationKind, so setting the arrow and setting the
		// kind overwrite each other.
		setAggregationKind(kind);
	}

	/** The qualifier attribute of this end, or null. */
	public AttributeElement getAttribute() {
		ModelElement2 a = getModelPropertyAsMetaModelElement(ATTRIBUTE_PROPERTY);
		// Null when unset or when the stored element is not an AttributeElement.
		return a instanceof AttributeElement ? (AttributeElement) a : null;
	}

	public void setAttribute(AttributeElement attribute) {
		setModelPropertyAsMetaModelElement(ATTRIBUTE_PROPERTY, attribute);
	}
}
