/*
 * Keeps a project's chosen PHP connection values next to a registry of per-database entries. The
 * five String fields mirror those of PhpDbEntry and start as null. Nothing here copies values
 * between them and the registry.
 */
package icons;

/**
 * The PHP database settings of a project: the connection used and the settings of each database.
 */
public class PhpDbSettings {

	private String adapterPath;
	private String dialect;
	private String dsnString;
	private String adapterDriver;
	private String adapterClass;
	/**
	 * Created once with the settings and final, so getRegistry always returns this same registry,
	 * and callers change it in place.
	 */
	private final PhpDbRegistry registry = new PhpDbRegistry();

	public String getAdapterPath() {
		return adapterPath;
	}

	public void setAdapterPath(String adapterPath) {
		this.adapterPath = adapterPath;
	}

	public String getDialect() {
		return dialect;
	}

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public String getDsnString() {
		return dsnString;
	}

	public void setDsnString(String dsnString) {
		this.dsnString = dsnString;
	}

	public String getAdapterDriver() {
		return adapterDriver;
	}

	public void setAdapterDriver(String adapterDriver) {
		this.adapterDriver = adapterDriver;
	}

	public String getAdapterClass() {
		return adapterClass;
	}

	public void setAdapterClass(String adapterClass) {
		this.adapterClass = adapterClass;
	}

	public PhpDbRegistry getRegistry() {
		return registry;
	}

}
