/*
 * Composite list of procedure steps. of() finds or builds the list under any owner property, and
 * toStepArray() turns it into an array.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The steps of a business process procedure (or nested under one of its steps), in order.
 */
public class ProcedureStepList extends ModelElementList {

	public ProcedureStepList() {
		setComposite(true);
	}

	/** The steps held; null when there are none. */
	public ProcedureStep[] toStepArray() {
		List<ProcedureStep> steps = new ArrayList<ProcedureStep>();
		for (Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof ProcedureStep) {
				steps.add((ProcedureStep) element);
			}
		}
		// Elements of other classes are skipped, and an empty result gives null rather than an
		// empty array, so callers must test for null.
		return steps.isEmpty() ? null : steps.toArray(new ProcedureStep[steps.size()]);
	}

	/**
	 * The step list held by the owner's property. With attach true a list is made (and kept by the
	 * owner) when the owner holds none, and a plain list read from a file becomes a step list;
	 * without, an owner that holds no list gives an empty list that is not kept.
	 */
	static ProcedureStepList of(MetaModelElement owner, String propertyName, boolean attach) {
		ElementCollection current = owner.getModelPropertyAsCompositeMetaModelElementCollection(propertyName, false);
		if (current instanceof ProcedureStepList) {
			return (ProcedureStepList) current;
		}
		// A fresh list is built whenever the stored one is missing or of another class, and the
		// stored elements are copied into it in iteration order.
		ProcedureStepList steps = new ProcedureStepList();
		if (current != null) {
			for (Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				steps.addMetaModelElement((ModelElement2) it.next());
			}
		}
		// A converted stored list is always written back, so afterwards the property holds a
		// ProcedureStepList. With attach false and nothing stored, the new list stays detached and
		// steps added to it are not kept.
		if (attach || current != null) {
			owner.setCollection(propertyName, steps);
		}
		return steps;
	}
}
