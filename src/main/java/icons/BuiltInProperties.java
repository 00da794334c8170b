/*
 * Builds one unmodifiable set of built-in property names from the MetaModelElement constants and
 * answers membership tests against it; nothing can add names at run time.
 */
package icons;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The names of the properties every model element has of its own (name, documentation, parent...),
 * as opposed to tagged values. Imported and exported template columns of these names go to the
 * element property itself.
 */
public final class BuiltInProperties {

	/**
	 * Lookups go through HashSet.contains, so they match exact, case-sensitive strings only.
	 */
	private static final Set<String> NAMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
			MetaModelElement.NAME_PROPERTY,
			MetaModelElement.DOCUMENTATION_PROPERTY,
			MetaModelElement.CHILDREN_PROPERTY,
			MetaModelElement.PARENT_PROPERTY,
			MetaModelElement.DELETED_PROPERTY,
			MetaModelElement.MASTER_VIEW_PROPERTY,
			MetaModelElement.SUB_DIAGRAMS_PROPERTY)));

	private BuiltInProperties() {
	}

	/** Whether the name is the name of a built-in element property. */
	public static boolean contains(String name) {
		// Null is answered false before the set is queried.
		return name != null && NAMES.contains(name);
	}
}
