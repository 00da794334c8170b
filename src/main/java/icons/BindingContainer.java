/*
 * Holds four named part lists under one root. Every add goes through BindingElement.addPart, so
 * duplicates are ignored and the part becomes a child of the container, and every getter returns a
 * new array, empty for a list never added to.
 */
package icons;

/**
 * The root of a binding model: its bound items, aggregate groups, dependency groups and parent links.
 */
public class BindingContainer extends BindingElement {
	public static final String MODEL_TYPE = "BindingContainer";

	/**
	 * Without a repository, only the model type is set.
	 */
	public BindingContainer() {
		super(MODEL_TYPE);
	}

	public BindingContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addItem(BoundItem item) {
		addPart("items", item);
	}

	public ModelElement[] getItems() {
		return getParts("items");
	}

	public void addAggregateGroup(AggregateGroup group) {
		addPart("aggregateGroups", group);
	}

	public ModelElement[] getAggregateGroups() {
		return getParts("aggregateGroups");
	}

	public void addDependencyGroup(DependencyGroup group) {
		addPart("dependencyGroups", group);
	}

	public ModelElement[] getDependencyGroups() {
		return getParts("dependencyGroups");
	}

	public void addParentLink(ParentLink link) {
		addPart("parentLinks", link);
	}

	public ModelElement[] getParentLinks() {
		return getParts("parentLinks");
	}
}
