/*
 * Represents a parent link element whose reference groups are kept as parts under the
 * "referenceGroups" key. addReferenceGroup appends a part, and getReferenceGroups reads the parts
 * back.
 */
package icons;

/**
 * A link of a binding container to its parent, with the reference groups reached through it.
 */
public class ParentLink extends BindingElement {
	public static final String MODEL_TYPE = "ParentLink";

	public ParentLink() {
		super(MODEL_TYPE);
	}

	public ParentLink(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addReferenceGroup(ReferenceGroup group) {
		addPart("referenceGroups", group);
	}

	public ModelElement[] getReferenceGroups() {
		return getParts("referenceGroups");
	}
}
