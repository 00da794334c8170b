/*
 * Static helpers that keep no state. quoteName uses the Hibernate dialect only for its quote
 * characters, and uses version only to switch on the reserved-word check.
 */
package org.orm.ertodb;

import org.hibernate.dialect.Dialect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Naming helpers shared by the DDL generator and the ORM code generator: the names of id
 * generator sequences/tables and the quoting of table and column names.
 */
public final class DDLGeneratorUtil
{
	/** Words that SQL reserves; a name equal to one of them must be quoted. */
	private static final Set<String> RESERVED = new HashSet<String>(Arrays.asList(
		"ALL", "ALTER", "AND", "ANY", "AS", "ASC", "BETWEEN", "BY", "CASE", "CHECK", "COLUMN",
		"CONSTRAINT", "CREATE", "CROSS", "CURRENT", "DATE", "DEFAULT", "DELETE", "DESC", "DISTINCT",
		"DROP", "ELSE", "END", "EXISTS", "FOR", "FOREIGN", "FROM", "FULL", "GRANT", "GROUP", "HAVING",
		"IN", "INDEX", "INNER", "INSERT", "INTO", "IS", "JOIN", "KEY", "LEFT", "LIKE", "NOT", "NULL",
		"ON", "OR", "ORDER", "OUTER", "PRIMARY", "REFERENCES", "RIGHT", "SELECT", "SET", "TABLE",
		"THEN", "TIME", "TIMESTAMP", "TO", "UNION", "UNIQUE", "UPDATE", "USER", "VALUES", "VIEW",
		"WHEN", "WHERE", "WITH"));

	private DDLGeneratorUtil()
	{
	}

	/**
	 * The name of the sequence (or, for "hilo", the table) that generates the ids of a table:
	 * the given sequence name if there is one, else the table name with "_SEQ" ("_HILO" for hilo)
	 * appended; prefixed with the schema and a dot when a schema is given.
	 */
	public static String getIDGeneratorKey(String schema, String table, String generator, String sequenceName)
	{
		String name;
		// An empty sequence name counts as none. With schema "APP", table "ORDERS", generator
		// "hilo" and sequence "", the result is "APP.ORDERS_HILO". Any other generator, null
		// included, gives "_SEQ".
		if (sequenceName != null && sequenceName.length() > 0)
		{
			name = sequenceName;
		}
		else
		{
			name = table + ("hilo".equals(generator) ? "_HILO" : "_SEQ");
		}
		// The schema is added after the name is chosen, so an explicit sequence name gets it too:
		// schema "S" with sequence "ID_GEN" gives "S.ID_GEN".
		if (schema != null && schema.length() > 0)
		{
			name = schema + "." + name;
		}
		return name;
	}

	/**
	 * Quotes the name with the dialect's quote characters when it needs quoting: when it is not a
	 * plain identifier (letters, digits and '_', not starting with a digit), and, from naming
	 * version 2 on, also when it is an SQL reserved word. A name that is already quoted, or null,
	 * is returned as it is.
	 */
	public static String quoteName(String name, Dialect dialect, int version)
	{
		if (name == null || name.length() == 0)
		{
			return name;
		}
		char open = dialect.openQuote();
		char close = dialect.closeQuote();
		// A name already wrapped in this dialect's open and close quotes is returned unchanged, so
		// quoting twice never doubles the quotes.
		if (name.charAt(0) == open && name.charAt(name.length() - 1) == close)
		{
			return name;
		}
		// The name is upper-cased with Locale.ENGLISH so the lookup does not shift under locales
		// with other casing rules. Under version 2 "order" is quoted, but under version 1 it is
		// not. "first name" and "2nd" are quoted under every version.
		boolean quote = !isPlainIdentifier(name) || (version >= 2 && RESERVED.contains(name.toUpperCase(Locale.ENGLISH)));
		return quote ? open + name + close : name;
	}

	private static boolean isPlainIdentifier(String name)
	{
		if (Character.isDigit(name.charAt(0)))
		{
			return false;
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// Character.isLetterOrDigit accepts any Unicode letter or digit, so accented names
			// count as plain.
			if (!(Character.isLetterOrDigit(c) || c == '_'))
			{
				return false;
			}
		}
		return true;
	}
}
