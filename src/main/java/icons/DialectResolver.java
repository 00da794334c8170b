/*
 * Picks a dialect name by the config's dialect type, then loads and instantiates that class by
 * reflection, logging a warning and returning Oracle10gDialect when no usable class is found.
 */
package icons;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.Oracle10gDialect;

/**
 * Makes the Hibernate dialect that mapping settings name: the dialect of the connection (type 1),
 * of the Java settings themselves (types 5 and 7) or of the settings' own dialect name (other
 * types). A name is a dialect class, either whole ("org.hibernate.dialect.MySQLDialect") or
 * short ("MySQL", "MySQLDialect"); a name that is no dialect gives Oracle10gDialect, as no name
 * does.
 */
public final class DialectResolver {

	private DialectResolver() {
	}

	public static Dialect resolve(MappingConfig config) {
		String name;
		int type = config.getDialectType();
		if (type == 5 || type == 7) {
			name = config.getJavaDbSettings().getDialectName();
		} else if (type == 1) {
			name = config.getConnectionInfo().getDialect();
		} else {
			name = config.getFallbackInfo().getDialect();
		}
		if (name != null && name.trim().length() > 0) {
			name = name.trim();
			// A name with a dot is taken as a full class name; otherwise, for "MySQL",
			// "org.hibernate.dialect.MySQL" and then "org.hibernate.dialect.MySQLDialect" are
			// tried, in that order.
			String[] candidates = name.indexOf('.') >= 0 ? new String[] { name }
					: new String[] { "org.hibernate.dialect." + name, "org.hibernate.dialect." + name + "Dialect" };
			for (String candidate : candidates) {
				try {
					Class<?> dialectClass = Class.forName(candidate);
					// A class that loads but is not a Dialect is skipped in favour of the next
					// candidate; a missing class, a failed constructor or a class that fails to
					// initialise falls to the catch.
					if (Dialect.class.isAssignableFrom(dialectClass)) {
						return (Dialect) dialectClass.getDeclaredConstructor().newInstance();
					}
				} catch (ReflectiveOperationException | LinkageError e) {
					// not this candidate
				}
			}
			ErrorLogger.logWarning("No database dialect is named " + name);
		}
		// A null or blank name skips the warning and comes straight here.
		return new Oracle10gDialect();
	}
}
