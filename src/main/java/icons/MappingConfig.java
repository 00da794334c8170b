/*
 * Holds the options of object-relational mapping generation as plain mutable fields with getters
 * and setters. It also owns three per-language database settings objects, created along with it.
 * Setters store values without checks, and each numeric code means whatever the code that reads it
 * decides. getConnectionInfo and getFallbackInfo are the two places a dialect is taken from, and
 * getDialectType tells which one applies.
 */
package icons;

/**
 * The settings of object-relational mapping generation: database dialect, schema and catalog,
 * naming, annotations and the files written.
 */
public class MappingConfig {
	/**
	 * Numeric options default to 0, except temporalType; version is also 0 until it is set.
	 */
	private int cacheMode = 0;
	private int cascadeMode = 0;
	/**
	 * Catalog, schema, default schema and dialect name stay null until they are set.
	 */
	private String catalog;
	private String schema;
	private String defaultSchema;
	private int dialectType = 0;
	private String dialectName;
	/**
	 * Generated files are written as UTF-8 unless this is changed.
	 */
	private String encoding = "UTF-8";
	private int namingLevel = 0;
	private int namingStyle = 0;
	private int namingStrategy = 0;
	/**
	 * Defaults to 2, which getTemporalType lists as TIMESTAMP.
	 */
	private int temporalType = 2;
	private int version;
	private int language = 0;
	private int eofDefaultDatabase = 0;
	/**
	 * Annotations and Java 5 output start switched on; the other flags start off.
	 */
	private boolean annotationsEnabled = true;
	private boolean java5 = true;
	private boolean metaAttributesEnabled = false;
	private boolean ormPrefixEnabled = false;
	private boolean suppressWarnings = false;
	private boolean validatorEnabled = false;
	/**
	 * Created once and final, so the getters always return the same objects and callers change
	 * them in place.
	 */
	private final JavaDbSettings javaDbSettings = new JavaDbSettings();
	private final DotNetDbSettings dotNetDbSettings = new DotNetDbSettings();
	private final PhpDbSettings phpDbSettings = new PhpDbSettings();

	/** How entities are cached: 0 not cached. */
	public int getCacheMode() {
		return cacheMode;
	}

	/**
	 * Like every setter here, stores the value without checking its range.
	 */
	public void setCacheMode(int cacheMode) {
		this.cacheMode = cacheMode;
	}

	/** The cascade of associations. */
	public int getCascadeMode() {
		return cascadeMode;
	}

	public void setCascadeMode(int cascadeMode) {
		this.cascadeMode = cascadeMode;
	}

	/** The database catalog. */
	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	/** The database schema. */
	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	/** The schema written into mappings. */
	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	/** Where the database dialect comes from: 1 the connection, else the fallback settings. */
	public int getDialectType() {
		return dialectType;
	}

	public void setDialectType(int dialectType) {
		this.dialectType = dialectType;
	}

	/** The database dialect. */
	public String getDialectName() {
		return dialectName;
	}

	public void setDialectName(String dialectName) {
		this.dialectName = dialectName;
	}

	/** The encoding of generated files. */
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/** How collection names are formed. */
	public int getNamingLevel() {
		return namingLevel;
	}

	public void setNamingLevel(int namingLevel) {
		this.namingLevel = namingLevel;
	}

	/** The naming style: 0 keeps model names. */
	public int getNamingStyle() {
		return namingStyle;
	}

	public void setNamingStyle(int namingStyle) {
		this.namingStyle = namingStyle;
	}

	/** How association attributes are named. */
	public int getNamingStrategy() {
		return namingStrategy;
	}

	public void setNamingStrategy(int namingStrategy) {
		this.namingStrategy = namingStrategy;
	}

	/** Date properties: 0 DATE, 1 TIME, 2 TIMESTAMP. */
	public int getTemporalType() {
		return temporalType;
	}

	public void setTemporalType(int temporalType) {
		this.temporalType = temporalType;
	}

	/** The naming version of the settings (0 the first); later versions quote more names. */
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/** The target language of the generated code. */
	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	/** The connection of the Java settings' default database (where dialect type 1 takes the dialect). */
	public org.orm.cfg.JDBCConnectionSetting getConnectionInfo() {
		// Looked up again on each call from the Java settings' current default database, so it
		// follows later changes to that choice.
		return javaDbSettings.getJdbcSettings().getDefaultJDBCConnectionSetting(javaDbSettings.getDefaultDatabase());
	}

	/** A connection naming the dialect these settings name (where the other dialect types take it). */
	public org.orm.cfg.JDBCConnectionSetting getFallbackInfo() {
		// A new setting on each call, carrying only the dialect; while no dialect name is set, it
		// is given a null dialect.
		org.orm.cfg.JDBCConnectionSetting info = new org.orm.cfg.JDBCConnectionSetting();
		info.setDialect(dialectName);
		return info;
	}

	/** The default database of generated object framework code. */
	public int getEofDefaultDatabase() {
		return eofDefaultDatabase;
	}

	public void setEofDefaultDatabase(int eofDefaultDatabase) {
		this.eofDefaultDatabase = eofDefaultDatabase;
	}

	/** Whether mappings are written as annotations. */
	public boolean isAnnotationsEnabled() {
		return annotationsEnabled;
	}

	public void setAnnotationsEnabled(boolean annotationsEnabled) {
		this.annotationsEnabled = annotationsEnabled;
	}

	/** Whether generated code may use Java 5 features. */
	public boolean isJava5() {
		return java5;
	}

	public void setJava5(boolean java5) {
		this.java5 = java5;
	}

	/** Whether meta attributes are written. */
	public boolean isMetaAttributesEnabled() {
		return metaAttributesEnabled;
	}

	public void setMetaAttributesEnabled(boolean metaAttributesEnabled) {
		this.metaAttributesEnabled = metaAttributesEnabled;
	}

	/** Whether generated names get the ORM prefix. */
	public boolean isOrmPrefixEnabled() {
		return ormPrefixEnabled;
	}

	public void setOrmPrefixEnabled(boolean ormPrefixEnabled) {
		this.ormPrefixEnabled = ormPrefixEnabled;
	}

	/** Whether generated classes suppress compiler warnings. */
	public boolean isSuppressWarnings() {
		return suppressWarnings;
	}

	public void setSuppressWarnings(boolean suppressWarnings) {
		this.suppressWarnings = suppressWarnings;
	}

	/** Whether validator annotations are written. */
	public boolean isValidatorEnabled() {
		return validatorEnabled;
	}

	public void setValidatorEnabled(boolean validatorEnabled) {
		this.validatorEnabled = validatorEnabled;
	}

	/** The Java (Hibernate) database settings. */
	public JavaDbSettings getJavaDbSettings() {
		return javaDbSettings;
	}

	/** The .NET database settings. */
	public DotNetDbSettings getDotNetDbSettings() {
		return dotNetDbSettings;
	}

	/** The PHP database settings. */
	public PhpDbSettings getPhpDbSettings() {
		return phpDbSettings;
	}
}
