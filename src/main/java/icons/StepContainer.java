/*
 * Composite list of model elements read as steps: of finds or makes the list under an owner's
 * property, turning a plain collection into a StepContainer with the same elements, and
 * toStepArray picks out the Step elements in order.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The steps of a flow of events (of a scenario, or nested under a step), in order.
 */
public class StepContainer extends ModelElementList {

	public StepContainer() {
		setComposite(true);
	}

	/** The steps held; null when there are none. */
	public Step[] toStepArray() {
		List<Step> steps = new ArrayList<Step>();
		for (Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof Step) {
				steps.add((Step) element);
			}
		}
		// Non-Step elements are skipped, and a list with no steps gives null rather than an empty
		// array, so callers must check.
		return steps.isEmpty() ? null : steps.toArray(new Step[steps.size()]);
	}

	/** Same as {@link #toStepArray()}. */
	public Step[] getItems() {
		return toStepArray();
	}

	/**
	 * The step list held by the owner's property. With attach true a list is made (and kept by the
	 * owner) when the owner holds none, and a plain list read from a file becomes a step list;
	 * without, an owner that holds no list gives an empty list that is not kept.
	 */
	static StepContainer of(MetaModelElement owner, String propertyName, boolean attach) {
		ElementCollection current = owner.getModelPropertyAsCompositeMetaModelElementCollection(propertyName, false);
		if (current instanceof StepContainer) {
			return (StepContainer) current;
		}
		StepContainer steps = new StepContainer();
		if (current != null) {
			for (Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				// Copied in their order; the cast expects every element to be a ModelElement2.
				steps.addMetaModelElement((ModelElement2) it.next());
			}
		}
		// A converted list always replaces the old one, even without attach, so the next call
		// finds a StepContainer directly.
		if (attach || current != null) {
			owner.setCollection(propertyName, steps);
		}
		return steps;
	}
}
