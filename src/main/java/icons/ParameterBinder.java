/*
 * Keeps the bound elements in a list indexed by parameter position.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the elements of a model's parameters to a master element, each at the index of its
 * parameter; binding at an index already bound replaces that element.
 */
public class ParameterBinder {

	private final List<ModelElement> bound = new ArrayList<ModelElement>();

	public void bind(ModelElement master, ModelElement element, int index) {
		// Pads the list with nulls up to the index: binding index 3 on an empty list leaves slots
		// 0 to 2 null. A negative index makes set throw.
		while (bound.size() <= index) {
			bound.add(null);
		}
		bound.set(index, element);
	}
}
