package icons;

/**
 * A property that refers to another model element.
 */
public class MetaModelElementProperty extends ElementProperty {

	public MetaModelElementProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes) {
		super(owner, name, readableName, modifiable, acceptedTypes);
	}
}
