/*
 * Copies one database's connection setting between the project's stored mapping configuration and
 * a DatabaseSetting object, in both directions. getDatabaseFlag turns each database type into a
 * single-bit flag. That flag picks the per-database entry in the Java, .NET or PHP registry. It is
 * also tested against, or added to or removed from, that registry's supported-databases bit mask.
 * loadSetting only reads. saveSetting writes the entry, updates the language's current settings
 * when the database is the default, mirrors the default and supported flags into the project's
 * database options, and then commits the session it opened.
 */
package icons;

import com.vp.plugin.model.DatabaseLanguage;
import com.vp.plugin.model.DatabaseSetting;
import com.vp.plugin.model.DatabaseType;

import org.orm.cfg.JDBCConnectionSetting;

public class DatabaseSettingMapper {
	
	/**
	 * Returns a new DatabaseSetting filled from the entry for databaseType in the language's
	 * registry, and Java and EnterpriseObjectFramework share the JDBC settings. A null language or
	 * type makes a switch throw NullPointerException. A language with no case here yields a
	 * DatabaseSetting with no fields set.
	 */
	public DatabaseSetting loadSetting(Project project, DatabaseType databaseType, DatabaseLanguage databaseLanguage){
		
		/*
		 * Reads the stored connection setting of the given database type
		 * from the settings of the given language.
		 */
		
		SettingsSession settingsSession = new SettingsSession(project);
		int dbFlag = getDatabaseFlag(databaseType);
		MappingConfig mc = settingsSession.getMappingConfig();
		DatabaseSetting databaseSetting = new DatabaseSetting();
		
		switch (databaseLanguage){
		
		case Java:
		case EnterpriseObjectFramework:
			JavaDbSettings javaDbSettings = mc.getJavaDbSettings();
			JDBCConnectionSetting javaDbEntry = javaDbSettings.getJdbcSettings().getDefaultJDBCConnectionSetting(dbFlag);
			
			databaseSetting.setConnectionURL(javaDbEntry.getConnectionURL());
			databaseSetting.setDatabaseName(javaDbEntry.getDatabaseName());
			// The default holds a single flag, so this is an exact match: a default of 8 with
			// dbFlag 8 gives true.
			databaseSetting.setDefault(javaDbSettings.getDefaultDatabase() == dbFlag);
			databaseSetting.setDialect(javaDbEntry.getDialect());
			databaseSetting.setDriver(javaDbEntry.getDriver());
			databaseSetting.setDriverClass(javaDbEntry.getDriverClass());
			databaseSetting.setDriverFiles(javaDbEntry.getDriverFiles());
			databaseSetting.setHostName(javaDbEntry.getHostName());
			databaseSetting.setPassword(javaDbEntry.getPassword());
			databaseSetting.setPortNo(javaDbEntry.getPortNo());
			databaseSetting.setSelectForm(javaDbEntry.isSelectForm());
			databaseSetting.setServerName(javaDbEntry.getServerName());
			databaseSetting.setServiceName(javaDbEntry.getServiceName());
			// Supported is a bit mask of flags. With mask 10 (2|8), dbFlag 8 gives 10 & 8 = 8 > 0,
			// which is true, while dbFlag 16 gives 0, which is false. Every flag from
			// getDatabaseFlag is one positive bit below the sign bit, so testing > 0 is enough.
			databaseSetting.setSupported((javaDbSettings.getSupportedDatabases() & dbFlag) > 0);
			databaseSetting.setUserName(javaDbEntry.getUserName()); 
			break;
			
		case DotNET:
			DotNetDbRegistry dotNetDbRegistry = mc.getDotNetDbSettings().getRegistry();
			DotNetDbEntry dotNetDbEntry = dotNetDbRegistry.getEntry(dbFlag);
			
			// The .NET entry carries an adapter path and encoding but no server or service name,
			// unlike the JDBC entry.
			databaseSetting.setAdapterPath(dotNetDbEntry.getAdapterPath());
			databaseSetting.setConnectionURL(dotNetDbEntry.getConnectionUrl());
			databaseSetting.setDatabaseName(dotNetDbEntry.getDatabaseName());
			databaseSetting.setDefault(dotNetDbRegistry.getDefaultDatabase() == dbFlag);
			databaseSetting.setDialect(dotNetDbEntry.getDialect());
			databaseSetting.setDriver(dotNetDbEntry.getDriver());
			databaseSetting.setDriverClass(dotNetDbEntry.getDriverClass());
			databaseSetting.setDriverFiles(dotNetDbEntry.getDriverFiles());
			databaseSetting.setEncoding(dotNetDbEntry.getEncoding());
			databaseSetting.setHostName(dotNetDbEntry.getHostName());
			databaseSetting.setPassword(dotNetDbEntry.getPassword());
			databaseSetting.setPortNo(dotNetDbEntry.getPortNo());
			databaseSetting.setSelectForm(dotNetDbEntry.isSelectForm());
			databaseSetting.setSupported((dotNetDbRegistry.getSupportedDatabases() & dbFlag) > 0);
			databaseSetting.setUserName(dotNetDbEntry.getUserName());
			break;
			
		case PHP:
			PhpDbRegistry phpDbRegistry = mc.getPhpDbSettings().getRegistry();
			PhpDbEntry phpDbEntry = phpDbRegistry .getEntry(dbFlag);
			
			// The PHP entry is described by adapter class, driver and DSN string instead of a
			// connection URL, so connectionURL is left unset here.
			databaseSetting.setAdapterClass(phpDbEntry .getAdapterClass());
			databaseSetting.setAdapterDriver(phpDbEntry .getAdapterDriver());
			databaseSetting.setAdapterPath(phpDbEntry .getAdapterPath());
			databaseSetting.setDatabaseName(phpDbEntry .getDatabaseName());
			databaseSetting.setDefault(phpDbRegistry .getDefaultDatabase() == dbFlag);
			databaseSetting.setDialect(phpDbEntry .getDialect());
			databaseSetting.setDsnString(phpDbEntry .getDsnString());
			databaseSetting.setHostName(phpDbEntry .getHostName());
			databaseSetting.setPassword(phpDbEntry .getPassword());
			databaseSetting.setPortNo(phpDbEntry .getPortNo());
			databaseSetting.setSelectForm(phpDbEntry .isSelectForm());
			databaseSetting.setSupported((phpDbRegistry .getSupportedDatabases() & dbFlag) > 0);
			databaseSetting.setUserName(phpDbEntry .getUserName());
			break;
			
		}
		
		return databaseSetting;
		
	}
	
	/**
	 * Writes every field of databaseSetting into the entry for databaseType, then updates the
	 * project options and app preferences for the chosen language. Finally it commits the session,
	 * and that commit must stay after every write.
	 */
	public void saveSetting(
		Project project, DatabaseType databaseType,
		DatabaseLanguage databaseLanguage, DatabaseSetting databaseSetting) {
		
		SettingsSession settingsSession = new SettingsSession(project);
		int dbFlag = getDatabaseFlag(databaseType);
		MappingConfig mc = settingsSession.getMappingConfig();
		
		switch (databaseLanguage){
		
		case Java:
		case EnterpriseObjectFramework:
			JavaDbSettings javaDbSettings = mc.getJavaDbSettings();
			JDBCConnectionSetting javaDbEntry = javaDbSettings.getJdbcSettings().getDefaultJDBCConnectionSetting(dbFlag);
			
			javaDbEntry.setConnectionURL(databaseSetting.getConnectionURL());
			javaDbEntry.setDatabaseName(databaseSetting.getDatabaseName());
			// Only a true isDefault changes the registry default. A false value leaves the
			// previous default database in place rather than clearing it.
			if ( databaseSetting.isDefault() ) {
				javaDbSettings.setDefaultDatabase(dbFlag);
			}
			javaDbEntry.setDialect(databaseSetting.getDialect());
			javaDbEntry.setDriver(databaseSetting.getDriver());
			javaDbEntry.setDriverClass(databaseSetting.getDriverClass());
			javaDbEntry.setDriverFiles(databaseSetting.getDriverFiles());
			javaDbEntry.setHostName(databaseSetting.getHostName());
			javaDbEntry.setPassword(databaseSetting.getPassword());
			javaDbEntry.setPortNo(databaseSetting.getPortNo());
			javaDbEntry.setSelectForm(databaseSetting.isSelectForm());
			javaDbEntry.setServerName(databaseSetting.getServerName());
			javaDbEntry.setServiceName(databaseSetting.getServiceName());
			
			// supportedDB is declared in this case but is in scope for the whole switch block. The
			// .NET and PHP cases therefore assign it instead of redeclaring it, and moving this
			// declaration would break them.
			int supportedDB = javaDbSettings.getSupportedDatabases();
			// add or remove the database flag
			if ( databaseSetting.isSupported() ) {
				// OR sets and AND-NOT clears only this database's bit. Mask 10 with dbFlag 8 stays
				// 10 | 8 = 10 when supported, or becomes 10 & ~8 = 2 when not.
				supportedDB |= dbFlag;
			} else {
				supportedDB &= ~dbFlag;
			}
			javaDbSettings.setSupportedDatabases(supportedDB);
			
			javaDbEntry.setUserName(databaseSetting.getUserName());
			
			// the default database also becomes the current connection setting
			if ( databaseSetting.isDefault() ) {
				// The entry's values are copied into the top-level Java settings, which
				// HibernateSettingsStore writes out as Dialect, ConnectionURL and the like. This
				// copy must follow the entry writes above so that it picks up the new values.
				JavaDbSettings dbSettings = mc.getJavaDbSettings();
				dbSettings.setDialect(javaDbEntry.getDialect());
				dbSettings.setDriverClasspath(javaDbEntry.getDriverFiles());
				dbSettings.setConnectionUrl(javaDbEntry.getConnectionURL());
				dbSettings.setPassword(javaDbEntry.getPassword());
				dbSettings.setUserName(javaDbEntry.getUserName());
				dbSettings.setJdbcDriverClass(javaDbEntry.getDriverClass());
				dbSettings.setJdbcDriverName(javaDbEntry.getDriver());
				
				// Only the EnterpriseObjectFramework path also records the default flag on the
				// mapping config itself.
				if ( databaseLanguage == DatabaseLanguage.EnterpriseObjectFramework ) {
					mc.setEofDefaultDatabase(dbFlag);
					
				}
			}
			break;
			
		case DotNET:
			DotNetDbRegistry dotNetDbRegistry = mc.getDotNetDbSettings().getRegistry();
			DotNetDbEntry dotNetDbEntry = dotNetDbRegistry.getEntry(dbFlag);
			
			dotNetDbEntry.setAdapterPath(databaseSetting.getAdapterPath());
			dotNetDbEntry.setConnectionUrl(databaseSetting.getConnectionURL());
			dotNetDbEntry.setDatabaseName(databaseSetting.getDatabaseName());
			if ( databaseSetting.isDefault() ) {
				dotNetDbRegistry.setDefaultDatabase(dbFlag);
			}
			dotNetDbEntry.setDialect(databaseSetting.getDialect());
			dotNetDbEntry.setDriver(databaseSetting.getDriver());
			dotNetDbEntry.setDriverClass(databaseSetting.getDriverClass());
			dotNetDbEntry.setDriverFiles(databaseSetting.getDriverFiles());
			dotNetDbEntry.setEncoding(databaseSetting.getEncoding());
			dotNetDbEntry.setHostName(databaseSetting.getHostName());
			dotNetDbEntry.setPassword(databaseSetting.getPassword());
			dotNetDbEntry.setPortNo(databaseSetting.getPortNo());
			dotNetDbEntry.setSelectForm(databaseSetting.isSelectForm());
			
			supportedDB = dotNetDbRegistry.getSupportedDatabases();
			// add or remove the database flag
			if ( databaseSetting.isSupported() ) {
				supportedDB |= dbFlag;
			} else {
				supportedDB &= ~dbFlag;
			}
			dotNetDbRegistry.setSupportedDatabases(supportedDB);
			
			dotNetDbEntry.setUserName(databaseSetting.getUserName());
			
			// The .NET default copy covers driver, URL, dialect, driver class, driver files and
			// adapter path. User name and password stay only in the entry.
			if ( databaseSetting.isDefault() ) {
				DotNetDbSettings dbSettings = mc.getDotNetDbSettings();
				dbSettings.setDriver(dotNetDbEntry.getDriver());
				dbSettings.setConnectionUrl(dotNetDbEntry.getConnectionUrl());
				dbSettings.setDialect(dotNetDbEntry.getDialect());
				dbSettings.setDriverClass(dotNetDbEntry.getDriverClass());
				dbSettings.setDriverFiles(dotNetDbEntry.getDriverFiles());
				dbSettings.setAdapterPath(dotNetDbEntry.getAdapterPath());
			}
			
			break;	
			
		case PHP:
			PhpDbRegistry phpDbRegistry = mc.getPhpDbSettings().getRegistry();
			PhpDbEntry phpDbEntry = phpDbRegistry .getEntry(dbFlag);
			
			phpDbEntry.setAdapterClass(databaseSetting.getAdapterClass());
			phpDbEntry.setAdapterDriver(databaseSetting.getAdapterDriver());
			phpDbEntry.setAdapterPath(databaseSetting.getAdapterPath());
			phpDbEntry.setDatabaseName(databaseSetting.getDatabaseName());
			if ( databaseSetting.isDefault() ) {
				phpDbRegistry.setDefaultDatabase(dbFlag);
			}
			phpDbEntry.setDialect(databaseSetting.getDialect());
			phpDbEntry.setDsnString(databaseSetting.getDsnString());
			phpDbEntry.setHostName(databaseSetting.getHostName());
			phpDbEntry.setPassword(databaseSetting.getPassword());
			phpDbEntry.setPortNo(databaseSetting.getPortNo());
			phpDbEntry.setSelectForm(databaseSetting.isSelectForm());
			
			supportedDB = phpDbRegistry .getSupportedDatabases();
			// add or remove the database flag
			if ( databaseSetting.isSupported() ) {
				supportedDB |= dbFlag;
			} else {
				supportedDB &= ~dbFlag;
			}
			phpDbRegistry.setSupportedDatabases(supportedDB);
			
			phpDbEntry.setUserName(databaseSetting.getUserName());
			
			// The PHP default copy carries the adapter, dialect and DSN values, which together
			// stand in for a connection URL in this language.
			if ( databaseSetting.isDefault() ) {
				PhpDbSettings dbSettings = mc.getPhpDbSettings();
				dbSettings.setAdapterPath(phpDbEntry.getAdapterPath());
				dbSettings.setDialect(phpDbEntry.getDialect());
				dbSettings.setDsnString(phpDbEntry.getDsnString());
				dbSettings.setAdapterDriver(phpDbEntry.getAdapterDriver());
				dbSettings.setAdapterClass(phpDbEntry.getAdapterClass());
			}
			
			break;	
			
		}
		
		/*
		 * Update the project's database options and the selected language
		 */
		DatabaseOptions databaseOptions = project.getDatabaseOptions(true);
		
		AppPreferences appPreferences = AppContext2.getInstance().getAppPreferences();
		
		// Each language writes a fixed pair of codes: a byte into the app preferences and an int
		// into the mapping config, and each pair must stay matched to its language.
		// EnterpriseObjectFramework takes its supported mask from the Java settings because it
		// shares them.
		switch (databaseLanguage){
		
		case Java:
			appPreferences.setLanguage((byte) 0);
			mc.setLanguage(5);
			if ( databaseSetting.isDefault() ) {
				// The project default changes only when this database was marked default, in the
				// same way as the registry above.
				databaseOptions.setDefaultDatabase(dbFlag);
			}
			// The project's supported mask is replaced by the whole language mask just updated,
			// not merged with the project's previous value.
			databaseOptions.setSupportedDatabases(mc.getJavaDbSettings().getSupportedDatabases());
			break;
			
		case EnterpriseObjectFramework:
			appPreferences.setLanguage((byte) 3);
			mc.setLanguage(7);
			if ( databaseSetting.isDefault() ) {
				databaseOptions.setDefaultDatabase(dbFlag);
			}
			databaseOptions.setSupportedDatabases(mc.getJavaDbSettings().getSupportedDatabases());
			break;
			
		case DotNET:
			appPreferences.setLanguage((byte) 1);
			mc.setLanguage(1);
			if ( databaseSetting.isDefault() ) {
				databaseOptions.setDefaultDatabase(dbFlag);
			}
			databaseOptions.setSupportedDatabases(mc.getDotNetDbSettings().getRegistry().getSupportedDatabases());
			break;
			
		case PHP:
			appPreferences.setLanguage((byte) 2);
			mc.setLanguage(6);
			if ( databaseSetting.isDefault() ) {
				databaseOptions.setDefaultDatabase(dbFlag);
			}
			databaseOptions.setSupportedDatabases(mc.getPhpDbSettings().getRegistry().getSupportedDatabases());
			break;
			
		}
		// Persists every change made through this session, so it must remain the last step.
		settingsSession.commit();
	}

	/**
	 * Maps the four versioned flags back to their base database's flag. For example, 2097152
	 * (1024*1024*2, MSSQLServer_2008) returns 8 (MSSQLServer). The switch matches whole values, so
	 * any other value, including a mask with several bits set, is returned unchanged.
	 */
	private static int normalizeFlag(int supportedDB) {
		final int FLAG_MSSQLServer_2008	= 1024 * 1024 * 2;
		final int FLAG_MSSQLServer 		= 8;
		final int FLAG_MySQL_505 		= 1024 * 1024;
		final int FLAG_MySQL 			= 2;
		final int FLAG_Derby_10_7		= 1024 * 1024 * 4;
		final int FLAG_Derby 			= 512;
		final int FLAG_Ingres_10		= 1024 * 1024 * 8;
		final int FLAG_Ingres 			= 1024 * 4;
		
		switch (supportedDB) {
		
		case FLAG_MSSQLServer_2008:
			return FLAG_MSSQLServer;
			
		case FLAG_MySQL_505:
			return FLAG_MySQL;
			
		case FLAG_Derby_10_7:
			return FLAG_Derby;

		case FLAG_Ingres_10:
			return FLAG_Ingres;
		
		}
		//no normalization is required
		return supportedDB;
	}
	
	/**
	 * Maps each DatabaseType to its single-bit flag, and these values must match those in
	 * normalizeFlag and in the stored masks, since they are compared and OR'ed directly. An
	 * unmatched type is logged with a stack trace and falls back to 2, the MySQL flag, so callers
	 * then work on the MySQL entry.
	 */
	private static int getDatabaseFlag(DatabaseType databaseType) {
		switch ( databaseType ){
		case DB2:
			return 1024;
		case Informix:
			return 2048;
		case Derby:
			return 512;
		case Derby_10_7:
			return 4194304;
		case FrontBase:
			return 65536;
		case Firebird:
			return 16384;
		case HSQL:
			return 32;
		case H2:
			return 524288;
		case Cache:
			return 131072;
		case MariaDB:
			return 16777216;
		case MySQL:
			return 2;
		case MySQL_505:
			return 1048576;
		case MSSQLServer:
			return 8;
		case MSSQLServer_2008:
			return 2097152;
		case Oracle:
			return 16;
		case OpenBase:
			return 32768;
		case OpenEdge:
			return 8192;
		case Ingres:
			return 4096;
		case Ingres_10:
			return 8388608;
		case SybaseASE:
			return 64;
		case SQLite :
			return 262144;
		case SybaseSQLAnywhere:
			return 128;
		case PostgreSQL:
			return 256;
		default:
			ErrorLogger.logError( ">>> Unknown DB type: " +  databaseType);
			ErrorLogger.logStackTrace();
			return 2;
		}
	}
	
}
