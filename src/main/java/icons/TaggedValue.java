/*
 * Model element for one tagged value, storing its kind, text, referenced element, definition and
 * stereotype as named model properties. Several getter and setter pairs are aliases over the same
 * properties. Setting a definition or a referenced element also sets the kind, and reading the
 * value or stereotype falls back to related elements when the direct property is empty.
 */
package icons;

/**
 * A tagged value of an element: a named value of one of the TYPE_ kinds, defined by a tagged
 * value definition of a stereotype. A model element value refers to the element.
 */
public class TaggedValue extends ModelElement {

	public static final int TYPE_TEXT = 0;
	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_ENUMERATION = 2;
	public static final int TYPE_MULTILINE_TEXT = 3;
	public static final int TYPE_MODEL_ELEMENT = 4;
	public static final int TYPE_BOOLEAN = 5;

	public static final String VALUE_PROPERTY = "value";
	public static final String TYPE_PROPERTY = "type";
	public static final String DEFINITION_PROPERTY = "tagDefinition";
	public static final String STEREOTYPE_PROPERTY = "stereotype";
	public static final String REFERENCED_ELEMENT_PROPERTY = "referencedElement";

	public TaggedValue(ModelRepository repository) {
		super("TaggedValue", repository);
	}

	public int getValueKind() {
		return getModelPropertyAsInt(TYPE_PROPERTY);
	}

	/**
	 * getKind, getValueType and getDataType all read the same "type" property as getValueKind.
	 */
	public int getKind() {
		return getValueKind();
	}

	public int getValueType() {
		return getValueKind();
	}

	public void setValueType(int type) {
		setModelPropertyAsInt(TYPE_PROPERTY, type);
	}

	/** The data type of the value (its TYPE_ kind). */
	public int getDataType() {
		return getValueKind();
	}

	/** The value as text: the referenced element's name for a model element value. */
	public String getValue() {
		ModelElement2 element = getReferencedElement();
		// A referenced element wins over the stored text, so setValue has no visible effect while
		// a reference is set.
		return element != null ? element.getNickname() : getModelPropertyAsString(VALUE_PROPERTY);
	}

	/** The value as an HTML document, for a formatted-text editor: plain text is turned into HTML. */
	public String getFormattedValue() {
		String value = getValue();
		// Null and text already in HTML are returned as they are; only other plain text is
		// converted.
		return value == null || HtmlUtils.isHtml(value) ? value : TextUtils.toHtml(value);
	}

	public void setValue(String value) {
		setModelPropertyAsString(VALUE_PROPERTY, value);
	}

	/**
	 * setStringValue and setValueText both write the same "value" property as setValue.
	 */
	public void setStringValue(String value) {
		setValue(value);
	}

	public void setValueText(String value) {
		setValue(value);
	}

	/**
	 * Unlike getValue, this always returns the stored text, even when an element is referenced.
	 */
	public String getExpression() {
		return getModelPropertyAsString(VALUE_PROPERTY);
	}

	/** The value as held: the referenced element, or the text. */
	public Object getRawValue() {
		ModelElement2 element = getReferencedElement();
		return element != null ? element : getModelPropertyAsString(VALUE_PROPERTY);
	}

	public ModelElement2 getReferencedElement() {
		return getModelPropertyAsMetaModelElement(REFERENCED_ELEMENT_PROPERTY);
	}

	public void setReferencedElement(ModelElement2 element) {
		setModelPropertyAsMetaModelElement(REFERENCED_ELEMENT_PROPERTY, element);
		if (element != null) {
			// The kind is switched only when an element is set; clearing the reference leaves the
			// kind unchanged.
			setValueType(TYPE_MODEL_ELEMENT);
		}
	}

	public TaggedValueDefinition getDefinition() {
		return (TaggedValueDefinition) getModelPropertyAsMetaModelElement(DEFINITION_PROPERTY);
	}

	/** Sets the definition; the value takes the definition's name and type. */
	public void setDefinition(TaggedValueDefinition definition) {
		setModelPropertyAsMetaModelElement(DEFINITION_PROPERTY, definition);
		if (definition != null) {
			// An existing name is kept, so a value renamed by the user keeps that name.
			if (getName() == null) {
				setName(definition.getName());
			}
			// The kind is always copied from the definition, overwriting any kind set before.
			setValueType(definition.getValueType());
		}
	}

	public TaggedValueDefinition getTagDefinition() {
		return getDefinition();
	}

	public void setTagDefinition(TaggedValueDefinition definition) {
		setDefinition(definition);
	}

	public Stereotype getStereotype() {
		ModelElement2 stereotype = getModelPropertyAsMetaModelElement(STEREOTYPE_PROPERTY);
		// With no stereotype stored, the definition's owning stereotype is returned; this needs a
		// definition.
		if (stereotype == null && getDefinition() != null) {
			return getDefinition().getOwningStereotype();
		}
		return (Stereotype) stereotype;
	}

	public void setStereotype(Stereotype stereotype) {
		setModelPropertyAsMetaModelElement(STEREOTYPE_PROPERTY, stereotype);
	}

	/** True when both values are for the same definition, or have the same name when neither has one. */
	public boolean isSameAs(TaggedValue other) {
		if (other == null) {
			return false;
		}
		// If either side has a definition the definitions alone decide, even when the names
		// differ.
		if (getDefinition() != null || other.getDefinition() != null) {
			return ElementUtils.isSame(getDefinition(), other.getDefinition());
		}
		// A value without a name is never the same as another by name.
		return getName() != null && getName().equals(other.getName());
	}
}
