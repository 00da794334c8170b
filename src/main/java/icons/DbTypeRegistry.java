/*
 * Maps a JDBC type code to a fresh DbType through JDBCType.valueOf, with no caching.
 */
package icons;

import java.sql.JDBCType;

/** Looks up the column types of the database model by their code. */
public final class DbTypeRegistry {

	private DbTypeRegistry() {
	}

	/** The type of the JDBC type code; an unknown code throws IllegalArgumentException. */
	public static DbType findType(int code) {
		return new DbType(JDBCType.valueOf(code));
	}
}
