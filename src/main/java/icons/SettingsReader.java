/*
 * Copies mapping settings field by field from the project's shared MappingConfig, obtained through
 * SettingsSession, into the target config. It then also sets the dialect of the target's default
 * JDBC connection entry.
 */
package icons;

/**
 * Reads a project's mapping settings (kept with the project, see SettingsSession) into a mapping
 * configuration: the catalog, schema, dialect choice, naming version and the Java connection's
 * dialect and default database.
 */
public class SettingsReader {

	private final MappingConfig target;

	public SettingsReader(MappingConfig target) {
		this.target = target;
	}

	public void readFrom(Project project) {
		MappingConfig source = new SettingsSession(project).getMappingConfig();
		target.setCatalog(source.getCatalog());
		target.setSchema(source.getSchema());
		target.setDialectType(source.getDialectType());
		target.setDialectName(source.getDialectName());
		target.setVersion(source.getVersion());
		JavaDbSettings from = source.getJavaDbSettings();
		JavaDbSettings to = target.getJavaDbSettings();
		to.setDialect(from.getDialect());
		to.setDefaultDatabase(from.getDefaultDatabase());
		org.orm.cfg.JDBCConnectionSetting connection = source.getConnectionInfo();
		// The connection entry is looked up by the source's default database name, and it takes
		// the dialect of the source's connection info rather than of its Java settings.
		to.getJdbcSettings().getDefaultJDBCConnectionSetting(from.getDefaultDatabase()).setDialect(connection.getDialect());
	}
}
