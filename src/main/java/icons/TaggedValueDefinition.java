package icons;

/**
 * Defines a tagged value of a stereotype: its name, its value type, its default value and, for
 * an enumeration, the values to choose from.
 */
public class TaggedValueDefinition extends ModelElement {

	/** The choices of a yes/no tagged value. */
	public static final String FIRST_CHOICE = "true";
	public static final String SECOND_CHOICE = "false";
	public static final String DEFAULT_CHOICE = "unspecified";

	public static final String VALUE_TYPE_PROPERTY = "type";
	public static final String DEFAULT_VALUE_PROPERTY = "defaultValue";
	public static final String OPTIONS_PROPERTY = "options";
	public static final String STEREOTYPE_PROPERTY = "stereotype";

	public TaggedValueDefinition(ModelRepository repository) {
		super("TaggedValueDefinition", repository);
	}

	private static final String[] TYPE_NAMES = { "Text", "Number", "Enumeration", "Multi-line text", "Model element", "Yes/No" };

	/** The name of a TaggedValue.TYPE_ constant, such as "Text"; null for an unknown one. */
	public static String getTypeName(int valueType) {
		return valueType >= 0 && valueType < TYPE_NAMES.length ? TYPE_NAMES[valueType] : null;
	}

	/** The name of the value type of the tagged value. */
	public static String getTypeName(TaggedValue taggedValue) {
		return getTypeName(taggedValue.getValueType());
	}

	/** The name of the value type the definition gives its tagged values. */
	public static String getTypeName(TaggedValueDefinition definition) {
		return getTypeName(definition.getValueType());
	}

	/** One of the TaggedValue.TYPE_ constants. */
	public int getValueType() {
		return getModelPropertyAsInt(VALUE_TYPE_PROPERTY);
	}

	public void setValueType(int valueType) {
		setModelPropertyAsInt(VALUE_TYPE_PROPERTY, valueType);
	}

	public int getType() {
		return getValueType();
	}

	public void setType(int valueType) {
		setValueType(valueType);
	}

	public String getDefaultValue() {
		return getModelPropertyAsString(DEFAULT_VALUE_PROPERTY);
	}

	public void setDefaultValue(String defaultValue) {
		setModelPropertyAsString(DEFAULT_VALUE_PROPERTY, defaultValue);
	}

	public String[] getOptions() {
		return getModelPropertyAsStringArray(OPTIONS_PROPERTY);
	}

	public String[] getEnumerationValues() {
		return getOptions();
	}

	public String[] getChoices() {
		return getOptions();
	}

	/**
	 * Whether values of the type are chosen from the three fixed choices (FIRST_CHOICE,
	 * SECOND_CHOICE, DEFAULT_CHOICE): a yes/no type (5), or an enumeration (2) whose values are
	 * all among them.
	 */
	public static boolean isFixedChoiceType(int type, String[] values) {
		if (type == TaggedValue.TYPE_BOOLEAN) {
			return true;
		}
		if (type != 2 || values == null || values.length == 0) {
			return false;
		}
		for (String value : values) {
			if (!FIRST_CHOICE.equals(value) && !SECOND_CHOICE.equals(value) && !DEFAULT_CHOICE.equals(value)) {
				return false;
			}
		}
		return true;
	}

	/** Sets the values of an enumeration; the first one becomes the default when there is none. */
	public void setOptions(String[] options, ModelRepository repository) {
		setModelPropertyAsStringArray(OPTIONS_PROPERTY, options);
		if (getDefaultValue() == null && options != null && options.length > 0) {
			setDefaultValue(options[0]);
		}
	}

	/** The stereotype the definition belongs to. */
	public Stereotype getOwningStereotype() {
		ModelElement2 stereotype = getModelPropertyAsMetaModelElement(STEREOTYPE_PROPERTY);
		if (stereotype instanceof Stereotype) {
			return (Stereotype) stereotype;
		}
		for (ModelElement2 parent = getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof Stereotype) {
				return (Stereotype) parent;
			}
		}
		if (getParent() != null) {
			for (ModelElement2 candidate : getModelRepository().getElementsOfType("Stereotype")) {
				if (((Stereotype) candidate).getTaggedValueDefinitions() == getParent()) {
					return (Stereotype) candidate;
				}
			}
		}
		return null;
	}

	public Stereotype getStereotype() {
		return getOwningStereotype();
	}

	public void setOwnerStereotype(Stereotype stereotype) {
		setModelPropertyAsMetaModelElement(STEREOTYPE_PROPERTY, stereotype);
	}

	public void setStereotype(Stereotype stereotype) {
		setOwnerStereotype(stereotype);
	}
}
