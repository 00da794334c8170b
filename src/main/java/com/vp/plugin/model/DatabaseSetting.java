/*
 * Mutable bean for one database connection setting. Each field has one getter and one setter that
 * store and return the value unchanged, with no checks, defaults or derived values. String fields
 * start as null and boolean fields as false, so a new instance describes no connection until its
 * setters run. The object does not record which database type or language it belongs to.
 */
package com.vp.plugin.model;

/**
 * The connection setting of one database type for one language, as plug-ins read and write it.
 */
public class DatabaseSetting
{
	private String adapterClass;
	private String adapterDriver;
	private String adapterPath;
	/**
	 * The connection URL is a field of its own, and nothing here builds it from the host name,
	 * port or database name. Changing those fields leaves it as it was.
	 */
	private String connectionURL;
	private String databaseName;
	/**
	 * Read by isDefault() and written by setDefault(). The field can share the getter's name
	 * because Java keeps fields and methods in separate namespaces.
	 */
	private boolean isDefault;
	private String dialect;
	private String driver;
	private String driverClass;
	private String driverFiles;
	private String dsnString;
	private String encoding;
	private String hostName;
	private String password;
	/**
	 * The port number is a String, so no numeric or range check happens here; "5432" and "abc" are
	 * stored alike.
	 */
	private String portNo;
	private boolean selectForm;
	private String serverName;
	private String serviceName;
	/**
	 * Stays false, like selectForm and isDefault, until its setter is called.
	 */
	private boolean supported;
	private String userName;

	public String getAdapterClass()
	{
		return adapterClass;
	}

	public void setAdapterClass(String adapterClass)
	{
		this.adapterClass = adapterClass;
	}

	public String getAdapterDriver()
	{
		return adapterDriver;
	}

	public void setAdapterDriver(String adapterDriver)
	{
		this.adapterDriver = adapterDriver;
	}

	public String getAdapterPath()
	{
		return adapterPath;
	}

	public void setAdapterPath(String adapterPath)
	{
		this.adapterPath = adapterPath;
	}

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

	public boolean isDefault()
	{
		return isDefault;
	}

	public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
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

	public String getDsnString()
	{
		return dsnString;
	}

	public void setDsnString(String dsnString)
	{
		this.dsnString = dsnString;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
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

	public boolean isSupported()
	{
		return supported;
	}

	public void setSupported(boolean supported)
	{
		this.supported = supported;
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
