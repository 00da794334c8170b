/*
 * Mutable holder of two ints: the default database and a mask of supported databases. Both start
 * at 0, and the setters store whatever they are given.
 */
package icons;

/**
 * The databases a project works with: the default one and the supported ones (a mask of database
 * flags).
 */
public class DatabaseOptions {

	private int defaultDatabase;
	/**
	 * This is a bit mask, so 0 means no database flag is set.
	 */
	private int supportedDatabases;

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
}
