/*
 * The shared state of one copy operation. putCopy and getCopy map each original to its copy by
 * identity. registerElements and unregisterElements keep a nesting count for each element, so
 * calls made in pairs, even nested ones, leave an element registered until its last unregister.
 * The project and the target are fixed when the context is made.
 */
package icons;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The state of one copy of model elements (and their views) into a target model: the project,
 * where the copies go, which original became which copy, and the elements registered as already
 * present in the target (they are reused, not copied again).
 */
public class CopyContext {
	private final Project project;
	private final ElementContext target;
	/**
	 * The map compares keys by identity, so two distinct elements that are equal by equals still
	 * get separate copies.
	 */
	private final Map<ModelElement2, ModelElement2> copies = new IdentityHashMap<ModelElement2, ModelElement2>();
	/**
	 * Holds how many register calls are still open for each element, also compared by identity.
	 */
	private final Map<ModelElement2, Integer> registered = new IdentityHashMap<ModelElement2, Integer>();

	public CopyContext(Project project, ElementContext target) {
		this.project = project;
		this.target = target;
	}

	public Project getProject() {
		return project;
	}

	/** Where the copies are made. */
	public ElementContext getTarget() {
		return target;
	}

	/** Records the copy made of an original. */
	public void putCopy(ModelElement2 original, ModelElement2 copy) {
		copies.put(original, copy);
	}

	/** The copy made of the original, or null when it was not copied (yet). */
	public ModelElement2 getCopy(ModelElement2 original) {
		return copies.get(original);
	}

	/** Registers elements as present in the target while children are made; nests. */
	public void registerElements(ModelElement2[] elements) {
		for (ModelElement2 element : elements) {
			Integer count = registered.get(element);
			// Registering the same element twice stores 2; one unregister then leaves 1, so
			// isRegistered stays true until the second unregister.
			registered.put(element, count == null ? 1 : count + 1);
		}
	}

	/** Undoes one {@link #registerElements} of the same elements. */
	public void unregisterElements(ModelElement2[] elements) {
		for (ModelElement2 element : elements) {
			Integer count = registered.get(element);
			// Unregistering an element that was never registered does nothing, and the count never
			// goes below zero.
			if (count == null || count <= 1) {
				registered.remove(element);
			} else {
				registered.put(element, count - 1);
			}
		}
	}

	public boolean isRegistered(ModelElement2 element) {
		return registered.containsKey(element);
	}
}
