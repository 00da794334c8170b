/*
 * Constant type-name arrays used when scanning the repository for lookup users; DBTable is in
 * both, so a table is checked for a schema and for both tablespace properties.
 */
package icons;

/**
 * The database model types whose elements name lookups by text: those with a "schema" (list A)
 * and those with a "tablespace" or "primaryKeyTablespace" (list B). Their names are turned into
 * references to schema and tablespace lookup elements.
 */
public final class LookupNames {

	/** The types with a schema. */
	public static final String[] LOOKUP_NAMES_A = { "DBTable", "DBView", "DBSequence", "DBProcedure", "DBTrigger",
			"DBColumnDomainContainer" };

	/** The types with a tablespace. */
	public static final String[] LOOKUP_NAMES_B = { "DBTable", "DBIndex" };

	private LookupNames() {
	}
}
