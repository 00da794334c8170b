/*
 * Wraps an element collection and exposes its size, and its elements as a ModelElement2 array in
 * iteration order.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The goals of an actor: the elements its "goals2" collection relates it to, in order. */
public class GoalModel {

	private final ElementCollection goals;

	public GoalModel(ElementCollection goals) {
		this.goals = goals;
	}

	public int metaModelElementCount() {
		return goals.metaModelElementCount();
	}

	/** The goal elements. */
	public ModelElement2[] getRelations() {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (Iterator it = goals.metaModelElementIterator(); it.hasNext();) {
			// Every element must be a ModelElement2, or the cast throws ClassCastException.
			result.add((ModelElement2) it.next());
		}
		return result.toArray(new ModelElement2[result.size()]);
	}
}
