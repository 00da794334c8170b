/*
 * List of the stereotypes applied to an element, with helpers that check, add or remove
 * stereotypes by name.
 */
package icons;

import java.util.Iterator;

/**
 * The stereotypes applied to an element.
 */
public class StereotypeHolder extends ModelElementList {

	public StereotypeHolder() {
	}

	public StereotypeHolder(ListOwner source) {
		super(source);
	}

	public StereotypeHolder(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public StereotypeHolder(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean hasStereotype(String name) {
		return getMetaModelElementByName(name) != null;
	}

	/**
	 * Adds the stereotype of the name unless it is held already; the stereotype is the one of that
	 * name in the repository, made there when there is none.
	 */
	public void ensureHasStereotype(String name, ModelRepository repository) {
		// The early return keeps the list free of a second stereotype of the same name.
		if (hasStereotype(name)) {
			return;
		}
		// The stereotype is looked up first and made only when the lookup misses, so repeated
		// calls reuse one stereotype of the repository.
		ModelElement2 stereotype = repository.findElement("Stereotype", name);
		if (stereotype == null) {
			stereotype = repository.createElement("Stereotype", name);
		}
		addMetaModelElement(stereotype);
	}

	/** Removes every stereotype of the name. */
	public boolean removeStereotype(String name) {
		boolean removed = false;
		// Iteration goes on after a match so that every stereotype of the name goes; a null name
		// removes nothing and returns false.
		for (Iterator it = metaModelElementIterator(); it.hasNext();) {
			ModelElement2 stereotype = (ModelElement2) it.next();
			if (name != null && name.equals(stereotype.getName())) {
				// True when at least one removal succeeded.
				removed |= removeMetaModelElement(stereotype);
			}
		}
		return removed;
	}
}
