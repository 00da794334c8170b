package icons;

/**
 * The .NET connection settings of each database (by database flag), the default database
 * and the supported ones (a mask of database flags).
 */
public class DotNetDbRegistry {

	private int defaultDatabase;
	private int supportedDatabases;
	private final java.util.Map<Integer, DotNetDbEntry> entries = new java.util.HashMap<Integer, DotNetDbEntry>();

	public int getDefaultDatabase() {
		return defaultDatabase;
	}

	public void setDefaultDatabase(int defaultDatabase) {
		this.defaultDatabase = defaultDatabase;
	}

	public int getSupportedDatabases() {
		return supportedDatabases;
	}

	public void setSupportedDatabases(int supportedDatabases) {
		this.supportedDatabases = supportedDatabases;
	}

	/** The setting of the database (a database flag); made empty on first use. */
	public synchronized DotNetDbEntry getEntry(int database) {
		DotNetDbEntry entry = entries.get(Integer.valueOf(database));
		if (entry == null) {
			entry = new DotNetDbEntry();
			entries.put(Integer.valueOf(database), entry);
		}
		return entry;
	}

}
