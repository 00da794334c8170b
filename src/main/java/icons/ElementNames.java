/*
 * Gives reports the names of model elements, diagrams and arbitrary objects, mostly by delegating
 * to ElementNamer. getName(Object) picks the typed overload by runtime type. getModelTypeName and
 * getLabel fall back from the element's name to its type's descriptor label, and then to the raw
 * type. Full names come from element addresses, and a diagram takes its owner's address.
 */
package icons;

/**
 * The names of elements and diagrams as reports show them (see {@link ElementNamer}).
 */
public final class ElementNames {

	private ElementNames() {
	}

	/** The name shown for the element (its nickname); empty for none. */
	public static String getName(ModelElement2 element) {
		return ElementNamer.nameOf(element);
	}

	public static String getName(DiagramElement3 diagram) {
		return ElementNamer.nameOf(diagram);
	}

	public static String getName(DiagramElement element) {
		return element == null ? "" : element.getNickname();
	}

	/** A model element is named as a model element (it is a diagram element too). */
	public static String getName(MetaModelElement element) {
		// The cast throws ClassCastException for a MetaModelElement that is not a ModelElement2. A
		// null passes the cast and gives "".
		return getName((ModelElement2) element);
	}

	/** The name of a model element, diagram or element stand-in; the text of anything else. */
	public static String getName(Object element) {
		// ModelElement2 is tested first, so an object of several of these types is named as a
		// model element.
		if (element instanceof ModelElement2) {
			return getName((ModelElement2) element);
		}
		if (element instanceof DiagramElement3) {
			return getName((DiagramElement3) element);
		}
		if (element instanceof DiagramElement) {
			return getName((DiagramElement) element);
		}
		return element == null ? "" : String.valueOf(element);
	}

	/** The path of names from the root down to the element, such as "Package::Class". */
	public static String getFullName(ModelElement2 element) {
		return element == null ? "" : element.getAddress();
	}

	/** The path of the element that owns the diagram; empty for a diagram at the root. */
	public static String getFullName(DiagramElement3 diagram) {
		// A null diagram and a diagram with no owner both give "".
		ModelElement2 owner = diagram == null ? null : diagram.getOwnerElement();
		return owner == null ? "" : owner.getAddress();
	}

	/** The name of the element's model type as shown to the user (the type's label). */
	public static String getModelTypeName(ModelElement2 element) {
		if (element == null) {
			return "";
		}
		// The label falls back to the raw model type when the type has no descriptor or its label
		// is null or empty.
		ModelDescriptor descriptor = ModelDescriptor.forType(element.getModelType());
		String label = descriptor == null ? null : descriptor.getLabel();
		return label == null || label.length() == 0 ? element.getModelType() : label;
	}

	/**
	 * The label of the element: its name or, when it has none, its model type name. The context
	 * (where the element is shown, may be null) does not change the label.
	 */
	public static String getLabel(Object context, ModelElement2 element) {
		if (element == null) {
			return "";
		}
		// Only an empty name falls back here, so a name of blanks is shown as is, unlike in
		// ElementNameResolver.
		String name = element.getName();
		return name == null || name.length() == 0 ? getModelTypeName(element) : name;
	}
}
