/*
 * Lazily fills a map from database flag to connection setting, so getDefaultJDBCConnectionSetting
 * never returns null.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import org.orm.cfg.JDBCConnectionSetting;

/** The JDBC connection setting of each database, by database flag. */
public class JdbcSettings {

	private final Map<Integer, JDBCConnectionSetting> settings = new HashMap<Integer, JDBCConnectionSetting>();

	/** The setting of the database (a database flag); made empty on first use. */
	public synchronized JDBCConnectionSetting getDefaultJDBCConnectionSetting(int database) {
		// The method is synchronized so look-up and insert form one step: two threads asking for
		// the same flag get one shared setting, never two.
		JDBCConnectionSetting setting = settings.get(Integer.valueOf(database));
		if (setting == null) {
			setting = new JDBCConnectionSetting();
			settings.put(Integer.valueOf(database), setting);
		}
		return setting;
	}
}
