/*
 * Wraps a JDBCType and derives a lower-case type name and a default length from it; DbTypeRegistry
 * creates one per lookup.
 */
package icons;

import java.sql.JDBCType;

/**
 * A column type of the database model, by its JDBC type code: the name a database gives it
 * (with "($l)" where the length goes) and its default length.
 */
public class DbType {

	private final JDBCType type;

	public DbType(JDBCType type) {
		this.type = type;
	}

	/**
	 * The type's name for the database of the given code, lower case; types that take a length
	 * carry the "($l)" placeholder for it.
	 */
	public String getTypeName(int databaseCode) {
		String name = type.getName().toLowerCase();
		// Long text and long binary types get fixed names. Sized types get the "($l)" placeholder,
		// so VARCHAR gives "varchar($l)". All others give the lower-cased JDBC name, so INTEGER
		// gives "integer".
		switch (type) {
			case LONGVARCHAR:
			case LONGNVARCHAR:
				return "text";
			case LONGVARBINARY:
				return "blob";
			case CHAR:
			case NCHAR:
			case VARCHAR:
			case NVARCHAR:
			case BINARY:
			case VARBINARY:
				return name + "($l)";
			default:
				return name;
		}
	}

	/** The default length of the type for the database of the given code; 0 when it takes none. */
	public int getTypeLength(int databaseCode) {
		switch (type) {
			case CHAR:
			case NCHAR:
			case BINARY:
				return 1;
			case VARCHAR:
			case NVARCHAR:
			case VARBINARY:
				return 255;
			default:
				return 0;
		}
	}

	/** Whether the type's size is fixed, so no length is written with it. */
	public boolean isFixedLength() {
		// Example: INTEGER has length 0 and counts as fixed; CHAR has length 1 and VARCHAR has
		// 255, so neither does.
		return getTypeLength(0) == 0;
	}
}
