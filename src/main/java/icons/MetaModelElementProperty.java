/*
 * Exposes an element-valued property whose getter resolves the stored reference to the element it
 * stands for.
 */
package icons;

/**
 * A property that refers to another model element.
 */
public class MetaModelElementProperty extends ElementProperty {

	public MetaModelElementProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes) {
		super(owner, name, readableName, modifiable, acceptedTypes);
	}

	/** The referred element (as the model element itself), or null. */
	@Override
	public ModelElement getValue() {
		ModelElement2 value = super.getValue();
		// A null value stays null; otherwise getMetaModelElement resolves the referred value to
		// the element it stands for.
		return value == null ? null : value.getMetaModelElement();
	}
}
