/*
 * Holds one database's .NET connection fields: paths, URL, names, driver data, credentials, host,
 * port and a selectForm flag. Fields start null, or false for selectForm, and the setters store
 * values as given without checking them. DotNetDbRegistry creates instances through the
 * no-argument constructor.
 */
package icons;

/**
 * The .NET connection setting of one database.
 */
public class DotNetDbEntry {

	private String adapterPath;
	private String connectionUrl;
	private String databaseName;
	private String dialect;
	private String driver;
	private String driverClass;
	/**
	 * Kept as one string; nothing here splits it into separate files.
	 */
	private String driverFiles;
	private String encoding;
	private String hostName;
	private String password;
	/**
	 * The port is kept as text, so a blank or non-numeric value is stored and returned just as it
	 * came.
	 */
	private String portNo;
	/**
	 * Only stored and returned here, next to the connection data.
	 */
	private boolean selectForm;
	private String userName;

	public String getAdapterPath() {
		return adapterPath;
	}

	public void setAdapterPath(String adapterPath) {
		this.adapterPath = adapterPath;
	}

	public String getConnectionUrl() {
		return connectionUrl;
	}

	public void setConnectionUrl(String connectionUrl) {
		this.connectionUrl = connectionUrl;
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

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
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

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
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
