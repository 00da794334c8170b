/*
 * Pushes a schema or tablespace lookup's name into the text property of each element that
 * references it; restoreName only delegates.
 */
package icons;

import java.util.ArrayList;

/**
 * Keeps the elements that use a database lookup (schema or tablespace) in step with the lookup's
 * name.
 */
public final class DbLookupUtils {

	private DbLookupUtils() {
	}

	/**
	 * After the lookup got its original name back: the elements that point at the lookup name it
	 * by that name again.
	 */
	public static void restoreName(ModelRepository repository, ModelElement2 lookup, String originalName) {
		updateLookupValue(repository, lookup, originalName);
	}

	/** The elements that point at the lookup name it by the given name (the lookup's requested name). */
	public static void updateLookupValue(ModelRepository repository, ModelElement2 lookup, String originalName) {
		ArrayList referrers;
		// Only schema and tablespace lookups have referrers here; any other element returns
		// without change.
		if (lookup instanceof DBSchemaLookup) {
			referrers = LookupUtils.findReferrers(repository, (DBSchemaLookup) lookup);
		} else if (lookup instanceof DBTablespaceLookup) {
			referrers = LookupUtils.findReferrers(repository, (DBTablespaceLookup) lookup);
		} else {
			return;
		}
		for (Object each : referrers) {
			LookupReference reference = (LookupReference) each;
			// A referrer is updated only while its reference property still points at this very
			// lookup (by identity) and its text differs from the name. This skips stale references
			// and needless writes.
			if (reference.referrer.getModelPropertyAsMetaModelElement(reference.referenceProperty) == lookup
					&& !ElementUtils.isSame(originalName, reference.referrer.getModelPropertyAsString(reference.textProperty))) {
				// A read-only referrer keeps its text and only a warning is logged; the loop
				// continues with the rest.
				if (reference.referrer.canModify()) {
					reference.referrer.setModelPropertyAsString(reference.textProperty, originalName);
				} else {
					ErrorLogger.logWarning("Lookup reference of " + reference.referrer.getName() + " cannot be changed");
				}
			}
		}
	}
}
