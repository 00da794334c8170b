/*
 * Model element for a stereotype, storing two properties: the base type as a string and the tagged
 * value definitions as a composite container. Many accessors are aliases: getBaseClass,
 * getBaseName and setBaseName read or write the base type, and getTagDefinitions, getDefinitions,
 * getTaggedValueContainer and their setters all reach the same container, so a change made through
 * one is seen through the others. getModelPropertyByName builds the descriptors of these two
 * properties and leaves every other name to ModelElement.
 */
package icons;

/**
 * A stereotype of a profile: its name, the model type it applies to (its base type) and the
 * definitions of the tagged values it gives the elements it is applied to.
 */
public class Stereotype extends ModelElement {

	public static final String BASE_TYPE_PROPERTY = "baseType";
	public static final String TAGGED_VALUE_DEFINITIONS_PROPERTY = "taggedValueDefinitions";

	public Stereotype(ModelRepository repository) {
		// Registers the element under the type name "Stereotype", the same name StereotypeHolder
		// and StereotypeManager use to find or make stereotypes.
		super("Stereotype", repository);
	}

	/** The model type the stereotype applies to. */
	public String getBaseType() {
		return getModelPropertyAsString(BASE_TYPE_PROPERTY);
	}

	public void setBaseType(String baseType) {
		setModelPropertyAsString(BASE_TYPE_PROPERTY, baseType);
	}

	public String getBaseClass() {
		return getBaseType();
	}

	public String getBaseName() {
		return getBaseType();
	}

	public void setBaseName(String baseName) {
		setBaseType(baseName);
	}

	public TaggedValueDefinitionContainer getTaggedValueDefinitions() {
		// The cast relies on the stored composite being a TaggedValueDefinitionContainer, the only
		// type the property's descriptor lists.
		return (TaggedValueDefinitionContainer) getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUE_DEFINITIONS_PROPERTY);
	}

	public void setTaggedValueDefinitions(TaggedValueDefinitionContainer definitions) {
		setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUE_DEFINITIONS_PROPERTY, definitions);
	}

	public TaggedValueDefinitionContainer getTagDefinitions() {
		return getTaggedValueDefinitions();
	}

	public TaggedValueDefinitionContainer getDefinitions() {
		return getTaggedValueDefinitions();
	}

	public void setDefinitions(TaggedValueDefinitionContainer definitions) {
		setTaggedValueDefinitions(definitions);
	}

	public TaggedValueDefinitionContainer getTaggedValueContainer() {
		return getTaggedValueDefinitions();
	}

	public void setTaggedValueContainer(TaggedValueDefinitionContainer definitions) {
		setTaggedValueDefinitions(definitions);
	}

	/**
	 * A new descriptor object is made on each call, so two descriptors of the same property are
	 * not the same object.
	 */
	public ModelProperty getModelPropertyByName(String propertyName) {
		if (BASE_TYPE_PROPERTY.equals(propertyName)) {
			return new StringModelProperty(this, BASE_TYPE_PROPERTY, "Base Type", true, null);
		}
		if (TAGGED_VALUE_DEFINITIONS_PROPERTY.equals(propertyName)) {
			// Only TaggedValueDefinitionContainer elements are accepted as the composite value.
			return new CompositeElementProperty(this, TAGGED_VALUE_DEFINITIONS_PROPERTY, "Tagged Value Definitions", true,
					new String[] { "TaggedValueDefinitionContainer" }, true);
		}
		return super.getModelPropertyByName(propertyName);
	}
}
