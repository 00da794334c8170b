/*
 * Mutable bean of project database settings: each getter returns exactly what its setter last
 * stored, with no checks or conversions. Strings start null, flags false and the integer settings
 * zero until set. The per-database connection table is the only part created eagerly. It lives as
 * long as this object and is shared with whoever calls getJdbcSettings.
 */
package icons;

/**
 * The Java (Hibernate) database settings of a project: the connection used (dialect, JDBC driver,
 * driver classpath, URL, user, password), the JDK, the code generated with the mapping (samples,
 * filters, scripts), the collection classes, and which databases are supported (a mask of
 * database flags) with the default one. getJdbcSettings holds a connection setting per database.
 */
public class JavaDbSettings {

	/**
	 * Stored as given; nothing here checks that the path exists.
	 */
	private String jdkPath;
	private String dialect;
	private String jdbcDriverName;
	private String jdbcDriverClass;
	private String driverClasspath;
	private String connectionUrl;
	private String userName;
	private String password;
	/**
	 * The six generate flags are independent; no setter changes any other flag.
	 */
	private boolean generateServletSample;
	private boolean generateServletFilter;
	private boolean generateJspSample;
	private boolean generateAntFile;
	private boolean generateBatch;
	private boolean generateShellScript;
	/**
	 * Stored as a raw int; its meaning is left to the code that reads it.
	 */
	private int wrappingServletReq;
	/**
	 * Set independently of supportedDatabases; no setter keeps the two consistent with each other.
	 */
	private int defaultDatabase;
	/**
	 * Any int is accepted; the class comment describes it as a mask of database flags.
	 */
	private int supportedDatabases;
	/**
	 * This and the four collection class names below are kept as text; no class is loaded or
	 * checked here.
	 */
	private String instrumentClassName;
	private String bagImplClass;
	private String listImplClass;
	private String mapImplClass;
	private String setImplClass;
	/**
	 * Final and created with this object, so getJdbcSettings always hands back the same instance,
	 * and changes made through it stay with these settings.
	 */
	private final JdbcSettings jdbcSettings = new JdbcSettings();

	public String getJdkPath() {
		return jdkPath;
	}

	public void setJdkPath(String jdkPath) {
		this.jdkPath = jdkPath;
	}

	public String getDialect() {
		return dialect;
	}

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public String getJdbcDriverName() {
		return jdbcDriverName;
	}

	public void setJdbcDriverName(String jdbcDriverName) {
		this.jdbcDriverName = jdbcDriverName;
	}

	public String getJdbcDriverClass() {
		return jdbcDriverClass;
	}

	public void setJdbcDriverClass(String jdbcDriverClass) {
		this.jdbcDriverClass = jdbcDriverClass;
	}

	public String getDriverClasspath() {
		return driverClasspath;
	}

	public void setDriverClasspath(String driverClasspath) {
		this.driverClasspath = driverClasspath;
	}

	public String getConnectionUrl() {
		return connectionUrl;
	}

	public void setConnectionUrl(String connectionUrl) {
		this.connectionUrl = connectionUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isGenerateServletSample() {
		return generateServletSample;
	}

	public void setGenerateServletSample(boolean generateServletSample) {
		this.generateServletSample = generateServletSample;
	}

	public boolean isGenerateServletFilter() {
		return generateServletFilter;
	}

	public void setGenerateServletFilter(boolean generateServletFilter) {
		this.generateServletFilter = generateServletFilter;
	}

	public boolean isGenerateJspSample() {
		return generateJspSample;
	}

	public void setGenerateJspSample(boolean generateJspSample) {
		this.generateJspSample = generateJspSample;
	}

	public boolean isGenerateAntFile() {
		return generateAntFile;
	}

	public void setGenerateAntFile(boolean generateAntFile) {
		this.generateAntFile = generateAntFile;
	}

	public boolean isGenerateBatch() {
		return generateBatch;
	}

	public void setGenerateBatch(boolean generateBatch) {
		this.generateBatch = generateBatch;
	}

	public boolean isGenerateShellScript() {
		return generateShellScript;
	}

	public void setGenerateShellScript(boolean generateShellScript) {
		this.generateShellScript = generateShellScript;
	}

	public int getWrappingServletReq() {
		return wrappingServletReq;
	}

	public void setWrappingServletReq(int wrappingServletReq) {
		this.wrappingServletReq = wrappingServletReq;
	}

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

	public String getInstrumentClassName() {
		return instrumentClassName;
	}

	public void setInstrumentClassName(String instrumentClassName) {
		this.instrumentClassName = instrumentClassName;
	}

	public String getBagImplClass() {
		return bagImplClass;
	}

	public void setBagImplClass(String bagImplClass) {
		this.bagImplClass = bagImplClass;
	}

	public String getListImplClass() {
		return listImplClass;
	}

	public void setListImplClass(String listImplClass) {
		this.listImplClass = listImplClass;
	}

	public String getMapImplClass() {
		return mapImplClass;
	}

	public void setMapImplClass(String mapImplClass) {
		this.mapImplClass = mapImplClass;
	}

	public String getSetImplClass() {
		return setImplClass;
	}

	public void setSetImplClass(String setImplClass) {
		this.setImplClass = setImplClass;
	}

	/** The connection setting of each database. */
	public JdbcSettings getJdbcSettings() {
		// Callers change the returned table in place; there is no setter to replace it.
		return jdbcSettings;
	}

	/** Same as getDialect. */
	public String getDialectName() {
		// Reads the same field as getDialect, so setDialect changes both results.
		return dialect;
	}

}
