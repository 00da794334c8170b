/*
 * Each side is one property that holds either a RelationshipEnd or an element directly. getFrom
 * and getTo return only the end form, while the ModelElement accessors unwrap an end to the
 * element it names. Source, target and the RelatableElement getters are all built on that
 * unwrapping, and getRelatedElement compares a given element against both unwrapped sides.
 */
package icons;

/**
 * A relationship between two model elements. Each side is either the element itself or a
 * {@link RelationshipEnd} that names the element, kept in the "from" and "to" properties.
 */
public class Relationship extends ModelElement implements Link {

	/**
	 * Property keys, also used by the importer and the writers when they read or set a side
	 * directly.
	 */
	public static final String FROM_PROPERTY = "from";
	public static final String TO_PROPERTY = "to";

	public Relationship(ModelRepository repository) {
		super("Relationship", repository);
	}

	public Relationship(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The from end, when the relationship has ends of its own. */
	public RelationshipEnd getFrom() {
		ModelElement2 from = getModelPropertyAsMetaModelElement(FROM_PROPERTY);
		// When the side holds a plain element rather than an end, the result is null.
		return from instanceof RelationshipEnd ? (RelationshipEnd) from : null;
	}

	/** Sets the from end; the end becomes a part of this relationship. */
	public void setFrom(RelationshipEnd end) {
		if (end != null) {
			// Making the end a child is what lets RelationshipEnd.getRelationship find this
			// relationship by walking up its parents.
			addChild(end);
		}
		// Passing null clears the side.
		setModelPropertyAsMetaModelElement(FROM_PROPERTY, end);
	}

	public RelationshipEnd getTo() {
		ModelElement2 to = getModelPropertyAsMetaModelElement(TO_PROPERTY);
		return to instanceof RelationshipEnd ? (RelationshipEnd) to : null;
	}

	public void setTo(RelationshipEnd end) {
		if (end != null) {
			addChild(end);
		}
		setModelPropertyAsMetaModelElement(TO_PROPERTY, end);
	}

	private ModelElement2 elementAt(String side) {
		ModelElement2 value = getModelPropertyAsMetaModelElement(side);
		// Unwraps an end to its element; a plain element comes back as it is, and an empty side
		// gives null.
		return value instanceof RelationshipEnd ? ((RelationshipEnd) value).getEndElement() : value;
	}

	/** The element at the from side. */
	public ModelElement2 getFromModelElement() {
		return elementAt(FROM_PROPERTY);
	}

	/** The element at the to side. */
	public ModelElement2 getToModelElement() {
		return elementAt(TO_PROPERTY);
	}

	/** Connects the element at the from side (without an end of its own). */
	public void setFromModelElement(ModelElement2 element) {
		// Replaces whatever the side held, an end included, with the plain element.
		setModelPropertyAsMetaModelElement(FROM_PROPERTY, element);
	}

	public void setToModelElement(ModelElement2 element) {
		setModelPropertyAsMetaModelElement(TO_PROPERTY, element);
	}

	/** The element at the from side when relationships can connect it, else null. */
	public RelatableElement getFromElement() {
		ModelElement2 from = getFromModelElement();
		return from instanceof RelatableElement ? (RelatableElement) from : null;
	}

	public RelatableElement getToElement() {
		ModelElement2 to = getToModelElement();
		return to instanceof RelatableElement ? (RelatableElement) to : null;
	}

	public ModelElement2 getSource() {
		return getFromModelElement();
	}

	public ModelElement2 getTarget() {
		return getToModelElement();
	}

	public ModelElement getSourceElement() {
		ModelElement2 from = getFromModelElement();
		// Converts to the meta model element; an empty side stays null.
		return from == null ? null : from.getMetaModelElement();
	}

	public ModelElement getTargetElement() {
		ModelElement2 to = getToModelElement();
		return to == null ? null : to.getMetaModelElement();
	}

	/** The element at the other side from the given one (null when the given one is at neither side). */
	public ModelElement2 getRelatedElement(ModelElement2 element) {
		// Compared with ElementUtils.isSame rather than ==; when the element sits at both sides,
		// the first test matches and the to element, the same element, is returned.
		if (ElementUtils.isSame(element, getFromModelElement())) {
			return getToModelElement();
		}
		return ElementUtils.isSame(element, getToModelElement()) ? getFromModelElement() : null;
	}
}
