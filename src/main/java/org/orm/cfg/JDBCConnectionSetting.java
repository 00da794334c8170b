/*
 * Holds the settings for one JDBC connection as plain fields with getters and setters. These cover
 * driver, driver class and files, URL, dialect, database, host, port, server, service and account.
 * Nothing is checked or derived here: each setter stores its argument as given, null included.
 */
package org.orm.cfg;

/**
 * The JDBC connection setting kept for one database product: driver, connection URL, host and account.
 */
public class JDBCConnectionSetting
{
	/**
	 * Every String field starts null and selectForm starts false until a setter runs.
	 */
	private String connectionURL;
	private String databaseName;
	private String dialect;
	private String driver;
	private String driverClass;
	private String driverFiles;
	private String hostName;
	private String password;
	/**
	 * The port is kept as text and nothing here parses it, so an empty or non-numeric port is
	 * stored unchanged.
	 */
	private String portNo;
	private boolean selectForm;
	private String serverName;
	private String serviceName;
	private String userName;

	public String getConnectionURL()
	{
		return connectionURL;
	}

	public void setConnectionURL(String connectionURL)
	{
		this.connectionURL = connectionURL;
	}

	public String getDatabaseName()
	{
		return databaseName;
	}

	public void setDatabaseName(String databaseName)
	{
		this.databaseName = databaseName;
	}

	public String getDialect()
	{
		return dialect;
	}

	public void setDialect(String dialect)
	{
		this.dialect = dialect;
	}

	public String getDriver()
	{
		return driver;
	}

	public void setDriver(String driver)
	{
		this.driver = driver;
	}

	public String getDriverClass()
	{
		return driverClass;
	}

	public void setDriverClass(String driverClass)
	{
		this.driverClass = driverClass;
	}

	public String getDriverFiles()
	{
		return driverFiles;
	}

	public void setDriverFiles(String driverFiles)
	{
		this.driverFiles = driverFiles;
	}

	public String getHostName()
	{
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getPortNo()
	{
		return portNo;
	}

	public void setPortNo(String portNo)
	{
		this.portNo = portNo;
	}

	public boolean isSelectForm()
	{
		return selectForm;
	}

	public void setSelectForm(boolean selectForm)
	{
		this.selectForm = selectForm;
	}

	public String getServerName()
	{
		return serverName;
	}

	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
}
