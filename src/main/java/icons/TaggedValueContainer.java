/*
 * Model element that owns an element's tagged values as children named after their tags. Its
 * refresh creates missing values from the definitions of the owning element's stereotypes.
 */
package icons;

/**
 * Holds the tagged values of an element as its children.
 */
public class TaggedValueContainer extends ModelElement {

	public TaggedValueContainer(ModelRepository repository) {
		super("TaggedValueContainer", repository);
	}

	/** The type of element whose values this container holds by default (its "baseType" property). */
	public String getBaseType() {
		return getModelPropertyAsString("baseType");
	}

	/** The tagged value of the name. */
	public ModelElement getChildByName(String name) {
		// Looks the name up among TaggedValue children only.
		return getChildByName("TaggedValue", name);
	}

	/** Adds a value for each definition of the element's stereotypes that has none yet. */
	public void refresh() {
		// The owner is the parent; without a parent, or without a "stereotypes" collection on it,
		// nothing is added.
		ModelElement2 owner = getParent();
		if (owner == null) {
			return;
		}
		ElementCollection stereotypes = owner.getModelPropertyAsMetaModelElementCollection("stereotypes", false);
		if (stereotypes == null) {
			return;
		}
		for (MetaModelElement element : stereotypes.toMetaModelElementArray()) {
			if (!(element instanceof Stereotype) || ((Stereotype) element).getTaggedValueDefinitions() == null) {
				continue;
			}
			for (TaggedValueDefinition definition : ((Stereotype) element).getTaggedValueDefinitions().toDefinitionArray()) {
				// Matching is by name, so an existing value with the same name blocks creation
				// even if it belongs to another definition.
				if (getChildByName("TaggedValue", definition.getName()) == null) {
					TaggedValue value = (TaggedValue) createChild("TaggedValue", definition.getName());
					// The definition is set before the default value, because setDefinition also
					// sets the value's type.
					value.setDefinition(definition);
					value.setStereotype((Stereotype) element);
					value.setValue(definition.getDefaultValue());
				}
			}
		}
	}
}
