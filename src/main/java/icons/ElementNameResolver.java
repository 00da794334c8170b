/*
 * Works out the text shown for a model element. An element with a non-blank name shows that name.
 * An unnamed element shows its model type plus its 1-based position among the parent's children of
 * the same type. qualifiedName climbs the parent chain and joins either these resolved names or
 * the raw nicknames with "::". The class keeps no state, so one instance can serve any caller.
 */
package icons;

/**
 * Gives the name a project shows for an element in its trees: the element's own name, or for an
 * unnamed element (e.g. a Zachman cell) its model type numbered by its place among the siblings
 * of that type ("ZachmanCell 3").
 */
public class ElementNameResolver {

	public String resolveName(ModelElement2 element) {
		// A null element resolves to the empty string, not to a type name.
		if (element == null) {
			return "";
		}
		String name = element.getName();
		// A name of only blanks counts as no name, but a usable name is returned untrimmed,
		// surrounding blanks included.
		if (name != null && name.trim().length() > 0) {
			return name;
		}
		String type = element.getModelType();
		ModelElement2 parent = element.getParent();
		if (parent != null) {
			// The siblings are only the parent's children of the element's own type, so the number
			// counts elements of that type alone.
			ModelElement[] siblings = parent.toChildrenArray(type);
			for (int i = 0; i < siblings.length; i++) {
				// Matching is by identity, not equals. Example: the element at index 2 of the
				// array gives i + 1 = 3, so "ZachmanCell 3".
				if (siblings[i] == element) {
					return type + " " + (i + 1);
				}
			}
		}
		// Reached when there is no parent or when the element is not among the typed siblings,
		// giving the bare type.
		return type;
	}

	/** The name shown for the element: same as {@link #resolveName}. */
	public String displayName(ModelElement2 element) {
		return resolveName(element);
	}

	/**
	 * The names of the element's owners and the element, outermost first, joined by "::". With
	 * resolved true each part is what {@link #resolveName} gives, else the plain nickname.
	 */
	public String qualifiedName(ModelElement2 element, boolean resolved) {
		StringBuilder result = new StringBuilder();
		// Walks from the element up to the root, putting each part in front. Example: C in B in A
		// builds "C", then "B::C", then "A::B::C".
		for (ModelElement2 current = element; current != null; current = current.getParent()) {
			String part = resolved ? resolveName(current) : current.getNickname();
			// The separator is attached to the part being prepended, so only the first, innermost
			// part goes in without one.
			result.insert(0, result.length() == 0 ? part : part + "::");
		}
		return result.toString();
	}
}
