/*
 * Static helpers that render database model values as export text. They cover a type name with its
 * detail, a user type list, an id generator, and small code tables for cardinality, table kind and
 * generation mode. parseType goes the other way, splitting text such as "decimal(10, 2)" into a
 * name and a bracketed detail. A code outside its table prints as its number instead of failing.
 */
package icons;

import java.sql.JDBCType;

/**
 * Writes the data types and flags of database model elements as the texts of export tables.
 */
public final class DataTypeFormatter {
	/**
	 * Each array is indexed by its code, so its order is the mapping: code 0 is the first entry.
	 */
	private static final String[] CARDINALITIES = { "Zero or One", "Exactly One", "Zero or Many", "One or Many" };
	private static final String[] TABLE_TYPES = { "Table", "Temporary Table", "Global Temporary Table" };
	private static final String[] GENERATED = { "No", "Always", "By Default" };

	private DataTypeFormatter() {
	}

	/**
	 * The type of a column (or domain, or parameter): its type name with its detail ("varchar(20)"),
	 * or, when it has no type name, the SQL name of the type code; "" when neither is known.
	 */
	public static String typeName(int dataType, ModelElement2 element) {
		String name = element == null ? null : element.getModelPropertyAsString("typeName");
		if (name == null || name.length() == 0) {
			try {
				// JDBCType.valueOf maps a java.sql.Types code to its enum constant and throws
				// IllegalArgumentException for an unknown code. That case returns "" even when a
				// detail is stored.
				name = JDBCType.valueOf(dataType).getName();
			} catch (IllegalArgumentException e) {
				return "";
			}
		}
		String detail = element == null ? null : element.getModelPropertyAsString("typeDetail");
		// The detail is appended as stored, with no space, so the name "varchar" and the detail
		// "(20)" give "varchar(20)".
		return detail == null ? name : name + detail;
	}

	/** Same as {@link #typeName(int, ModelElement2)}. */
	public static String formatType(int dataType, ModelElement2 element) {
		return typeName(dataType, element);
	}

	/** Same as {@link #typeName(int, ModelElement2)}. */
	public static String formatDataType(int dataType, ModelElement2 element) {
		return typeName(dataType, element);
	}

	/** The names of the element's user types, separated by commas; "" when it has none. */
	public static String userTypeName(ModelElement2 element) {
		// Unlike typeName, this calls element directly, so the element must not be null.
		return DocumentationFormatter.formatElementList(element.getModelPropertyAsMetaModelElementCollection("userTypes"), null);
	}

	/** The id generator of the column; "" when it has none. */
	public static String idGeneratorName(DbColumn column) {
		String generator = column.getIdGenerator();
		// An unset generator gives "" instead of null, so export cells never print "null".
		return generator == null ? "" : generator;
	}

	/** How a column's value is generated: 0 not, 1 always, 2 by default. */
	public static String generatedLabel(int generated) {
		return label(GENERATED, generated);
	}

	/** The cardinality of a foreign key end. */
	public static String formatCardinality(int cardinality) {
		return label(CARDINALITIES, cardinality);
	}

	/** The kind of a table. */
	public static String formatTableType(int tableType) {
		return label(TABLE_TYPES, tableType);
	}

	/** Whether the index is clustered: "true" or "false". */
	public static String formatClustered(DbIndex index) {
		return String.valueOf(index.getModelPropertyAsBoolean("clustered"));
	}

	/**
	 * Reads a column type from text: the type name, then optionally its size in brackets
	 * ("varchar(20)", "decimal(10, 2)"). Without brackets a length of 0 or more (and a scale above
	 * 0) gives the size; a length below 0 leaves the type without one. Null when the text names no
	 * type. The repository and column are those the type is read for.
	 */
	public static ColumnTypeSpec parseType(String text, ModelRepository repository, int length, int scale, DbColumn column) {
		if (text == null) {
			return null;
		}
		// Only the first "(" and the last ")" are used, so nested brackets stay inside the detail.
		String t = text.trim();
		int open = t.indexOf('(');
		String name = (open < 0 ? t : t.substring(0, open)).trim();
		if (name.length() == 0) {
			return null;
		}
		String detail = null;
		if (open >= 0) {
			int close = t.lastIndexOf(')');
			// A missing ")" makes lastIndexOf return -1, which is below open. So text such as
			// "char(5", or a ")" placed before the "(", returns null.
			if (close < open) {
				return null;
			}
			// Only the ends inside the brackets are trimmed: "decimal( 10, 2 )" gives the name
			// "decimal" and the detail "(10, 2)".
			detail = "(" + t.substring(open + 1, close).trim() + ")";
		} else if (length >= 0) {
			// Without brackets the detail comes from the arguments. Length 10 and scale 2 give
			// "(10,2)" with no space, length 10 and scale 0 give "(10)", and a negative length
			// leaves detail null.
			detail = scale > 0 ? "(" + length + "," + scale + ")" : "(" + length + ")";
		}
		return new ColumnTypeSpec(name, detail);
	}

	private static String label(String[] labels, int code) {
		// With CARDINALITIES, code 1 gives "Exactly One", while 4 or -1 give "4" or "-1".
		return code >= 0 && code < labels.length ? labels[code] : String.valueOf(code);
	}
}
