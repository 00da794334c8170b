/*
 * Holds the project-wide .NET connection fields, which repeat part of DotNetDbEntry, plus one
 * registry of per-database entries. The scalar fields are plain mutable values that start null.
 */
package icons;

/**
 * The .NET database settings of a project: the connection used and the settings of each database.
 */
public class DotNetDbSettings {

	private String driver;
	private String connectionUrl;
	private String dialect;
	private String driverClass;
	private String driverFiles;
	private String adapterPath;
	/**
	 * Created with the settings and never replaced, so getRegistry always returns this same
	 * instance and callers change it in place.
	 */
	private final DotNetDbRegistry registry = new DotNetDbRegistry();

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getConnectionUrl() {
		return connectionUrl;
	}

	public void setConnectionUrl(String connectionUrl) {
		this.connectionUrl = connectionUrl;
	}

	public String getDialect() {
		return dialect;
	}

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getDriverFiles() {
		return driverFiles;
	}

	public void setDriverFiles(String driverFiles) {
		this.driverFiles = driverFiles;
	}

	public String getAdapterPath() {
		return adapterPath;
	}

	public void setAdapterPath(String adapterPath) {
		this.adapterPath = adapterPath;
	}

	public DotNetDbRegistry getRegistry() {
		return registry;
	}

}
