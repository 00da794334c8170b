/*
 * Adds nothing to the collection property: every argument, including the undelete info, goes
 * straight to the superclass, so it differs only by its type.
 */
package icons;

/**
 * A property holding a collection of elements that its owner is composed of.
 */
public class CompositeCollectionProperty extends CollectionModelProperty {

	public CompositeCollectionProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes, UndeleteInfo undeleteInfo) {
		super(owner, name, readableName, modifiable, acceptedTypes, undeleteInfo);
	}
}
