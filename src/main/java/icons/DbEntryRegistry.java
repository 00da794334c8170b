/*
 * Lazily filled map from database flag to a setting of type E, made by the subclass's factory.
 */
package icons;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The connection settings of one language for each database (by database flag), the default
 * database and the supported ones (a mask of database flags).
 */
public class DbEntryRegistry<E> extends DatabaseOptions {

	private final Map<Integer, E> entries = new HashMap<Integer, E>();
	private final Supplier<E> newEntry;

	/** @param newEntry makes the empty setting of a database not yet asked for */
	protected DbEntryRegistry(Supplier<E> newEntry) {
		this.newEntry = newEntry;
	}

	/** The setting of the database (a database flag); made empty on first use. */
	public synchronized E getEntry(int database) {
		// Lookup and insert share the instance lock, so concurrent first calls for one flag still
		// make only one entry. A null from the supplier is returned, and the supplier is asked
		// again on the next call.
		E entry = entries.get(Integer.valueOf(database));
		if (entry == null) {
			entry = newEntry.get();
			entries.put(Integer.valueOf(database), entry);
		}
		return entry;
	}
}
