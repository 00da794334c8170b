/*
 * Works on bindings stored as ordinary elements of a repository: bind creates one in the source's
 * repository, the finders scan every Binding of the element's repository and keep those whose side
 * matches, and resolveBindings chains those scans to follow transits. Arguments may be elements or
 * plug-in wrappers; toElement unwraps them, and anything else gives null or an empty result.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes, finds and removes the {@link Binding}s of a repository: the traced links between a
 * source (a use case statement, a story...) and the elements made for it, and the transits
 * between an element and what it became.
 */
public final class BindingResolver {

	private BindingResolver() {
	}

	/** The model element of an element or of an element wrapper; null for anything else. */
	static ModelElement2 toElement(Object object) {
		if (object instanceof ModelElement2) {
			return (ModelElement2) object;
		}
		if (object instanceof MetaModelElementWrapper) {
			return ((MetaModelElementWrapper) object).getModelElement();
		}
		return null;
	}

	/**
	 * Only a ComponentState has an id here; any other object, null included, stores no view id.
	 */
	private static String viewId(Object view) {
		return view instanceof ComponentState ? ((ComponentState) view).getId() : null;
	}

	/**
	 * Binds the target to the source, with the shapes that show them (either may be null). The
	 * binding is made in the source's repository; with notify true the source is marked changed.
	 * Returns the binding, or null when the source or target is not a model element.
	 */
	public static Binding bind(Object source, Object sourceView, Object target, Object targetView, boolean notify) {
		ModelElement2 from = toElement(source);
		ModelElement2 to = toElement(target);
		// A source in no repository has nowhere to create the binding, so it fails like an object
		// of unknown kind.
		if (from == null || to == null || from.getModelRepository() == null) {
			return null;
		}
		// The cast requires the repository to create a Binding for this model type.
		Binding binding = (Binding) from.getModelRepository().createElement(Binding.MODEL_TYPE);
		binding.setFromModelElement(from);
		binding.setToModelElement(to);
		binding.setSourceViewId(viewId(sourceView));
		binding.setViewId(viewId(targetView));
		if (notify) {
			from.modified();
			from.firePropertyChanged("bindings");
		}
		return binding;
	}

	public static Binding bind(Object source, Object sourceView, Object target, Object targetView) {
		return bind(source, sourceView, target, targetView, false);
	}

	/** The bindings of the element's repository whose from side (from true) or to side is the element. */
	private static Binding[] collect(Object object, boolean fromSide, boolean toSide) {
		ModelElement2 element = toElement(object);
		ModelRepository repository = element == null ? null : element.getModelRepository();
		if (repository == null) {
			return new Binding[0];
		}
		List<Binding> result = new ArrayList<Binding>();
		for (ModelElement candidate : repository.getElementsOfType(Binding.MODEL_TYPE)) {
			// Deleted bindings the repository still lists are skipped; sides are compared through
			// ElementUtils.isSame, and with both flags set a binding from the element to itself is
			// added once.
			if (candidate instanceof Binding && !candidate.isDeleted()) {
				Binding binding = (Binding) candidate;
				if ((fromSide && ElementUtils.isSame(binding.getFromModelElement(), element))
						|| (toSide && ElementUtils.isSame(binding.getToModelElement(), element))) {
					result.add(binding);
				}
			}
		}
		return result.toArray(new Binding[result.size()]);
	}

	/** The bindings made from the source (e.g. the elements made for a statement). */
	public static Binding[] findBindings(Object source) {
		// Same query as getTransitTo: both return the bindings whose from side is the element.
		return collect(source, true, false);
	}

	/** The bindings at either side of the element. */
	public static Binding[] getBindings(Object element) {
		return collect(element, true, true);
	}

	/** The transits that lead to the element (where it came from). */
	public static Binding[] getTransitFrom(Object element) {
		return collect(element, false, true);
	}

	/** The transits that lead from the element (what it became). */
	public static Binding[] getTransitTo(Object element) {
		return collect(element, true, false);
	}

	/** Same as {@link #getTransitFrom}. */
	public static Binding[] getFromBindings(Object element) {
		return getTransitFrom(element);
	}

	/** Same as {@link #getTransitTo}. */
	public static Binding[] getToBindings(Object element) {
		return getTransitTo(element);
	}

	/** Same as {@link #getTransitFrom}. */
	public static Binding[] resolveTransitFrom(Object element) {
		return getTransitFrom(element);
	}

	/** Same as {@link #getTransitTo}. */
	public static Binding[] resolveTransitTo(Object element) {
		return getTransitTo(element);
	}

	/**
	 * The binding and the transits that follow on from it: from its target, from their targets
	 * and so on (each binding once), in the order they are reached.
	 */
	public static Binding[] resolveBindings(Binding binding) {
		List<Binding> result = new ArrayList<Binding>();
		if (binding == null) {
			return new Binding[0];
		}
		result.add(binding);
		// result doubles as the queue: i walks it while new transits are appended, so the walk is
		// breadth first and stops when a pass adds nothing. Example: with bindings s to x, x to y
		// and y to x, the result holds those three, since y to x leads back to x, whose transit is
		// already there.
		for (int i = 0; i < result.size(); i++) {
			for (Binding next : getTransitTo(result.get(i).getToModelElement())) {
				if (!result.contains(next)) {
					result.add(next);
				}
			}
		}
		return result.toArray(new Binding[result.size()]);
	}

	public static boolean isTransitFrom(Object element) {
		return getTransitFrom(element).length > 0;
	}

	public static boolean isTransitTo(Object element) {
		return getTransitTo(element).length > 0;
	}

	/** Removes the bindings made from the source; with notify true the source is marked changed. */
	public static void unbind(Object source, boolean notify) {
		Binding[] bindings = findBindings(source);
		for (Binding binding : bindings) {
			// Each binding is deleted with the source passed along; the change event fires only
			// when at least one binding was removed.
			binding.delete(source);
		}
		ModelElement2 element = toElement(source);
		if (notify && element != null && bindings.length > 0) {
			element.modified();
			element.firePropertyChanged("bindings");
		}
	}
}
