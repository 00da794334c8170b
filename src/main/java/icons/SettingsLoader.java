/*
 * Builds a fresh JavaDbSettings whose dialect is copied from the given connection; a null
 * connection gives settings left at their defaults.
 */
package icons;

import org.orm.cfg.JDBCConnectionSetting;

/** Makes the Java database settings of a connection: they take the connection's dialect. */
public class SettingsLoader {

	public JavaDbSettings load(JDBCConnectionSetting connection) {
		JavaDbSettings settings = new JavaDbSettings();
		if (connection != null) {
			settings.setDialect(connection.getDialect());
		}
		return settings;
	}
}
