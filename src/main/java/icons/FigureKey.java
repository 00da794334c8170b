/*
 * Reads and writes an operation's attributes through the inherited model-property accessors, by
 * property name, and applies defaults on read: public visibility, instance scope, and visible when
 * unset. The return type is one property that may hold an element or only text, which
 * getReturnType and getReturnTypeName read in two ways. References live in a plain field outside
 * the properties.
 */
package icons;

/**
 * An operation of a class (model type "Operation"): its return type (an element, or a type name
 * kept as text), type modifier, return multiplicity bounds, body condition, visibility, scope and
 * flags. Its parameters are its "Parameter" children, in order.
 */
public class FigureKey extends ModelElement {

	public static final String MODEL_TYPE = "Operation";
	public static final String RETURN_TYPE = "returnType";
	public static final String PARAMETER = "Parameter";

	private ReferenceCollection references;

	/**
	 * Without a repository only the model type is set; the other constructor passes both values to
	 * ModelElement.
	 */
	public FigureKey() {
		setModelType(MODEL_TYPE);
	}

	public FigureKey(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The owner of the operation (its class). */
	public ModelElement getOwner() {
		return getParent();
	}

	/** The return type as an element, or null when it is only a name or not set. */
	public ModelElement getReturnType() {
		// The property resolves to a ModelElement2, whose meta-model element is returned; the
		// result is null when the property holds no element.
		ModelElement2 type = getModelPropertyAsMetaModelElement(RETURN_TYPE);
		return type == null ? null : type.getMetaModelElement();
	}

	public void setReturnType(ModelElement2 type) {
		setModelPropertyAsMetaModelElement(RETURN_TYPE, type);
	}

	/** The name of the return type: the type element's name, or the text kept as type. */
	public String getReturnTypeName() {
		return getModelPropertyAsString(RETURN_TYPE);
	}

	public String getTypeModifier() {
		return getModelPropertyAsString("typeModifier");
	}

	public void setTypeModifier(String typeModifier) {
		setModelPropertyAsString("typeModifier", typeModifier);
	}

	/** The visibility; an operation that has none set is public. */
	public VisibilityKind getVisibility() {
		String text = getModelPropertyAsString("visibility");
		VisibilityKind kind = VisibilityKind.forName(text);
		// An unset value gives PUBLIC, but a set value that VisibilityKind does not recognize
		// gives null; for example, "xyz" gives null.
		return kind == null && text == null ? VisibilityKind.PUBLIC : kind;
	}

	public void setVisibility(VisibilityKind visibility) {
		// A null visibility clears the property, which then reads as PUBLIC again.
		setModelPropertyAsString("visibility", visibility == null ? null : visibility.getName());
	}

	public AttributeElement.ScopeKind getScope() {
		String text = getModelPropertyAsString("scope");
		// equalsIgnoreCase(null) is false, so unset text falls through the loop to INSTANCE; set
		// text that matches no kind, ignoring case, gives null.
		for (AttributeElement.ScopeKind kind : AttributeElement.ScopeKind.values()) {
			if (kind.getName().equalsIgnoreCase(text)) {
				return kind;
			}
		}
		return text == null ? AttributeElement.ScopeKind.INSTANCE : null;
	}

	public void setScope(AttributeElement.ScopeKind scope) {
		// A null scope clears the property, which then reads back as INSTANCE.
		setModelPropertyAsString("scope", scope == null ? null : scope.getName());
	}

	/**
	 * Bounds are kept as text and stored without checking, so "*" is kept as given.
	 */
	public String getLower() {
		return getModelPropertyAsString("lower");
	}

	public void setLower(String lower) {
		setModelPropertyAsString("lower", lower);
	}

	public String getUpper() {
		return getModelPropertyAsString("upper");
	}

	public void setUpper(String upper) {
		setModelPropertyAsString("upper", upper);
	}

	public String getBodyCondition() {
		return getModelPropertyAsString("bodyCondition");
	}

	public void setBodyCondition(String bodyCondition) {
		setModelPropertyAsString("bodyCondition", bodyCondition);
	}

	public boolean isAbstract() {
		return getModelPropertyAsBoolean("abstract");
	}

	public void setAbstract(boolean value) {
		setModelPropertyAsBoolean("abstract", value);
	}

	public boolean isLeaf() {
		return getModelPropertyAsBoolean("leaf");
	}

	public void setLeaf(boolean value) {
		setModelPropertyAsBoolean("leaf", value);
	}

	public boolean isQuery() {
		return getModelPropertyAsBoolean("query");
	}

	public void setQuery(boolean value) {
		setModelPropertyAsBoolean("query", value);
	}

	public boolean isOrdered() {
		return getModelPropertyAsBoolean("ordered");
	}

	public void setOrdered(boolean value) {
		setModelPropertyAsBoolean("ordered", value);
	}

	public boolean isUnique() {
		return getModelPropertyAsBoolean("unique");
	}

	public void setUnique(boolean value) {
		setModelPropertyAsBoolean("unique", value);
	}

	/** Whether the operation is shown; operations are visible unless "visible" was set false. */
	public boolean isVisible() {
		String value = getModelPropertyAsString("visible");
		// Unset counts as visible; any set text other than "true", ignoring case, hides the
		// operation, so "yes" gives false.
		return value == null || Boolean.parseBoolean(value);
	}

	public void setVisible(boolean value) {
		setModelPropertyAsBoolean("visible", value);
	}

	/** The parameters, in order. */
	public ModelElement2[] getParameters() {
		return toChildrenArray(PARAMETER);
	}

	/** The files, links and elements attached to the operation; made empty on first use. */
	public ReferenceCollection getReferences() {
		// Created on first read and then kept; setReferences(null) makes the next read create a
		// new empty collection.
		if (references == null) {
			references = new ReferenceCollection();
		}
		return references;
	}

	public void setReferences(ReferenceCollection references) {
		this.references = references;
	}
}
