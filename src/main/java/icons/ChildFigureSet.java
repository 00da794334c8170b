/*
 * Views the owner's children filtered by model type, read fresh on each toArray call, and swaps
 * that filtered group for a new one. Children of other types, and those without a model element,
 * are untouched by replaceWith.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The child figures of a figure that show model elements of one type (e.g. the attributes or
 * operations of a class figure), read and replaced as a group.
 */
public class ChildFigureSet {

	private final ComponentState owner;

	private final String modelType;

	public ChildFigureSet(ComponentState owner, String modelType) {
		this.owner = owner;
		this.modelType = modelType;
	}

	public ComponentState getOwner() {
		return owner;
	}

	/** The owner's children that show an element of the type, in order. */
	public ComponentState[] toArray() {
		List<ComponentState> result = new ArrayList<ComponentState>();
		for (ComponentState child : owner.getChildArray()) {
			ModelElement2 element = child.getModelElement();
			if (element != null && modelType.equals(element.getModelType())) {
				result.add(child);
			}
		}
		return result.toArray(new ComponentState[result.size()]);
	}

	/** Makes the given figures the owner's children of the type, in place of the present ones. */
	public void replaceWith(ComponentState[] figures) {
		// The old group is removed first and the new figures are appended after the owner's
		// remaining children, so their former position among other children is not kept.
		for (ComponentState child : toArray()) {
			owner.removeChild(child);
		}
		for (ComponentState figure : figures) {
			owner.addChild(figure);
		}
	}
}
