/*
 * Stores each named part list as a model property, made on the first add, and addPart keeps the
 * lists and the children in step.
 */
package icons;

/**
 * An element of a binding model (containers, groups, links and the items they bind) that keeps
 * its parts in named lists; each part is also its child.
 */
public abstract class BindingElement extends ModelElement {

	protected BindingElement(String modelType) {
		setModelType(modelType);
	}

	protected BindingElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** Adds the part to the list of that name (made when missing) and as a child. */
	protected void addPart(String listName, ModelElement2 part) {
		ModelElementList list = getModelPropertyAsMetaModelElementCollection(listName);
		if (list == null) {
			list = new ModelElementList();
			setModelPropertyAsMetaModelElementCollection(listName, list);
		}
		// Adding the same part twice leaves one entry, and the child link is made only when the
		// part's parent isn't already this element, so repeated adds do no harm.
		if (!list.containsMetaModelElement(part)) {
			list.addMetaModelElement(part);
		}
		if (part.getParent() != this) {
			addChild(part);
		}
	}

	/** The parts in the list of that name, in order. */
	protected ModelElement[] getParts(String listName) {
		ModelElementList list = getModelPropertyAsMetaModelElementCollection(listName);
		// A list never added to gives an empty array, not null.
		return list == null ? new ModelElement[0] : list.toMetaModelElementArray();
	}
}
