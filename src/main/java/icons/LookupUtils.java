/*
 * Finds and updates the elements that use a schema or tablespace lookup. The find and rename
 * methods share collect, which walks every element of each listed type and records a
 * LookupReference when the element's reference property points at the lookup object or its text
 * property equals the given name. Tablespace searches run collect twice, once for the data
 * property and once for the primary key one, so one element can be listed twice. Renaming collects
 * by the old name and rewrites only the text property.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Database lookups (schemas, tablespaces): the model's one "DBLookupContainer" element holding
 * them, and the elements that name them (by text and by reference).
 */
public final class LookupUtils {
	public static final String CONTAINER_TYPE = "DBLookupContainer";

	private LookupUtils() {
	}

	/** The lookup container of the model; created when missing and create is set, else null. */
	public static ModelElement2 getContainer(ModelRepository repository, boolean create) {
		if (repository == null) {
			return null;
		}
		// Only the first container returned is used; no containers, or a null iterator, falls
		// through to creation or null.
		Iterator containers = repository.elementsOfType(CONTAINER_TYPE);
		if (containers != null && containers.hasNext()) {
			return (ModelElement2) containers.next();
		}
		return create ? repository.createElement(CONTAINER_TYPE) : null;
	}

	/** The elements (of the types with a schema) that name the schema, by reference or by text. */
	public static ArrayList findReferrers(ModelRepository repository, DBSchemaLookup lookup) {
		ArrayList referrers = new ArrayList();
		collect(referrers, repository, LookupNames.LOOKUP_NAMES_A, "schema", lookup, lookup.getName());
		return referrers;
	}

	/** The uses of the tablespace for data or for primary keys, by reference or by text. */
	public static ArrayList findReferrers(ModelRepository repository, DBTablespaceLookup lookup) {
		ArrayList referrers = new ArrayList();
		collectTablespace(referrers, repository, lookup, lookup.getName());
		return referrers;
	}

	private static void collectTablespace(ArrayList referrers, ModelRepository repository, ModelElement2 lookup, String name) {
		collect(referrers, repository, LookupNames.LOOKUP_NAMES_B, "tablespace", lookup, name);
		collect(referrers, repository, LookupNames.LOOKUP_NAMES_B, "primaryKeyTablespace", lookup, name);
	}

	/** Adds the uses (of the text property) that point at the lookup or hold the name. */
	private static void collect(ArrayList referrers, ModelRepository repository, String[] types, String textProperty, ModelElement2 lookup, String name) {
		// A null repository or lookup adds nothing, so the find and rename methods then return or
		// use an empty list.
		if (repository == null || lookup == null) {
			return;
		}
		for (String type : types) {
			for (Iterator elements = repository.elementsOfType(type); elements != null && elements.hasNext();) {
				ModelElement2 element = (ModelElement2) elements.next();
				LookupReference reference = new LookupReference(element, textProperty);
				// Either condition is enough, so an element is found whether it points at the
				// lookup or still names it only by text.
				if (element.getModelPropertyAsMetaModelElement(reference.referenceProperty) == lookup
						|| (name != null && name.equals(element.getModelPropertyAsString(textProperty)))) {
					referrers.add(reference);
				}
			}
		}
	}

	/**
	 * Points the use at the lookup and names it by the lookup's name; a null lookup clears both.
	 * A referrer that can no longer be changed is left as it is and logged under referrerName.
	 */
	public static void updateReference(LookupReference reference, String referrerName, ModelElement2 lookup) {
		// Both properties are written only after canModify passes, so a referrer that refuses
		// changes keeps its old pointer and its old text.
		if (!reference.referrer.canModify()) {
			ErrorLogger.logWarning("Lookup reference of " + referrerName + " cannot be changed");
			return;
		}
		reference.referrer.setModelPropertyAsMetaModelElement(reference.referenceProperty, lookup);
		reference.referrer.setModelPropertyAsString(reference.textProperty, lookup == null ? null : lookup.getName());
	}

	/** After the schema was renamed: the elements naming it by its old name now use the new one. */
	public static void renameReferences(ModelRepository repository, DBSchemaLookup lookup, String oldName, String newName) {
		ArrayList referrers = new ArrayList();
		// Text matches use oldName because the referrers still hold that text; pointer matches are
		// found whatever the text says.
		collect(referrers, repository, LookupNames.LOOKUP_NAMES_A, "schema", lookup, oldName);
		rename(referrers, newName);
	}

	/** After the tablespace was renamed: its data and primary key uses now name the new name. */
	public static void renameReferences(ModelRepository repository, DBTablespaceLookup lookup, String oldName, String newName) {
		ArrayList referrers = new ArrayList();
		collectTablespace(referrers, repository, lookup, oldName);
		rename(referrers, newName);
	}

	private static void rename(ArrayList referrers, String newName) {
		for (Object each : referrers) {
			LookupReference reference = (LookupReference) each;
			reference.referrer.setModelPropertyAsString(reference.textProperty, newName);
		}
	}
}
