/*
 * Both constructors set composite, with or without a ListOwner source.
 */
package icons;

/** The captions of a wireframe web label (its "instances" property), which the label owns. */
public class InstanceCollection extends ModelElementList {

	public InstanceCollection() {
		setComposite(true);
	}

	public InstanceCollection(ListOwner source) {
		super(source);
		setComposite(true);
	}
}
