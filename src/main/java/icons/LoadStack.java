/*
 * A stack kept as a list whose end is the top. push and pop bracket the reading of each element,
 * and peek, get and find look downward from the top without changing the stack.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements being read while a model is loaded from XML, innermost last, so that a property
 * handler can find the element it reads for and that element's owners.
 */
public class LoadStack {
	private final List<ModelElement2> elements = new ArrayList<ModelElement2>();

	public void push(ModelElement2 element) {
		elements.add(element);
	}

	public ModelElement2 pop() {
		// Popping an empty stack throws IndexOutOfBoundsException, so each pop must pair with an
		// earlier push.
		return elements.remove(elements.size() - 1);
	}

	/** The element being read, or null when none is. */
	public ModelElement2 peek() {
		return elements.isEmpty() ? null : elements.get(elements.size() - 1);
	}

	/** The element depth levels out (0 is the element being read), or null. */
	public ModelElement2 get(int depth) {
		// With three elements, depth 0 is index 2 (the innermost) and depth 2 is index 0; depth 3
		// gives index -1 and so null.
		int index = elements.size() - 1 - depth;
		return index < 0 ? null : elements.get(index);
	}

	/** The innermost element of the model type, or null. */
	public ModelElement2 find(String modelType) {
		// Searches from the top, so the innermost match wins; modelType must not be null.
		for (int i = elements.size() - 1; i >= 0; i--) {
			if (modelType.equals(elements.get(i).getModelType())) {
				return elements.get(i);
			}
		}
		return null;
	}

	public int size() {
		return elements.size();
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}
}
