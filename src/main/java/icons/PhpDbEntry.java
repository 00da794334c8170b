/*
 * Holds one database's PHP connection values as a plain mutable bean. Each field is read and
 * written only through its getter and setter, with no checks or conversions, so an unset String
 * reads as null and selectForm reads as false. PhpDbRegistry creates one per database through the
 * no-argument constructor.
 */
package icons;

/**
 * The PHP connection setting of one database.
 */
public class PhpDbEntry {

	private String adapterClass;
	private String adapterDriver;
	private String adapterPath;
	private String databaseName;
	private String dialect;
	/**
	 * Stored exactly as given and independent of hostName, portNo and databaseName; nothing here
	 * builds it from the other fields.
	 */
	private String dsnString;
	private String hostName;
	private String password;
	/**
	 * The port is kept as text, as given; nothing here parses it or checks that it is a number.
	 */
	private String portNo;
	/**
	 * Starts false, like any new boolean field; only setSelectForm changes it.
	 */
	private boolean selectForm;
	private String userName;

	public String getAdapterClass() {
		return adapterClass;
	}

	public void setAdapterClass(String adapterClass) {
		this.adapterClass = adapterClass;
	}

	public String getAdapterDriver() {
		return adapterDriver;
	}

	public void setAdapterDriver(String adapterDriver) {
		this.adapterDriver = adapterDriver;
	}

	public String getAdapterPath() {
		return adapterPath;
	}

	public void setAdapterPath(String adapterPath) {
		this.adapterPath = adapterPath;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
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

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPortNo() {
		return portNo;
	}

	public void setPortNo(String portNo) {
		this.portNo = portNo;
	}

	public boolean isSelectForm() {
		return selectForm;
	}

	public void setSelectForm(boolean selectForm) {
		this.selectForm = selectForm;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
