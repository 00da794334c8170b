/*
 * Builds the text of one create table statement by walking a table element's column children in
 * order. Each column becomes a line of name, type, default and flags. The primary key columns are
 * gathered into one trailing key line. The lines are then joined with commas and tab indents, and
 * the table's extra clauses and the closing semicolon follow.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Writes the SQL create statement of a table of the database model. */
public class SqlGenerator {

	/**
	 * "create table [schema.]name (columns, primary key) clauses;" with one line per column: its
	 * name, type with length, default value and "not null" / "unique" flags.
	 */
	public String generate(DbTable table) {
		StringBuilder sb = new StringBuilder("create table ");
		String schema = table.getSchema();
		// A null or empty schema leaves the table name unqualified.
		if (schema != null && schema.length() > 0) {
			sb.append(schema).append('.');
		}
		sb.append(ElementNames.getName((ModelElement2) table)).append(" (");
		List<String> lines = new ArrayList<String>();
		List<String> keys = new ArrayList<String>();
		// A null iterator is treated as a table without columns.
		Iterator it = table.childIterator(DbColumn.MODEL_TYPE);
		while (it != null && it.hasNext()) {
			DbColumn column = (DbColumn) it.next();
			String name = ElementNames.getName((ModelElement2) column);
			StringBuilder line = new StringBuilder(name);
			String type = DataTypeFormatter.typeName(column.getDataType(), column);
			if (type.length() > 0) {
				line.append(' ').append(type);
			}
			String defaultValue = column.getDefaultValue();
			if (defaultValue != null && defaultValue.length() > 0) {
				line.append(" default ").append(defaultValue);
			}
			// A key column always gets not null whatever its nullable flag, and never gets unique,
			// since the primary key already implies both.
			if (!column.isNullable() || column.isPrimaryKey()) {
				line.append(" not null");
			}
			if (column.isUnique() && !column.isPrimaryKey()) {
				line.append(" unique");
			}
			lines.add(line.toString());
			// Key columns are collected in column order, so a composite key lists them in the
			// order the table holds them.
			if (column.isPrimaryKey()) {
				keys.add(name);
			}
		}
		if (!keys.isEmpty()) {
			StringBuilder key = new StringBuilder();
			String constraint = table.getPrimaryKeyConstraintName();
			if (constraint != null && constraint.length() > 0) {
				key.append("constraint ").append(constraint).append(' ');
			}
			key.append("primary key (").append(String.join(", ", keys)).append(')');
			lines.add(key.toString());
		}
		// Every line but the first is preceded by a comma, and each sits on its own tab-indented
		// row; a table with no columns and no key gives create table t ();.
		for (int i = 0; i < lines.size(); i++) {
			sb.append(i == 0 ? "\n\t" : ",\n\t").append(lines.get(i));
		}
		sb.append(lines.isEmpty() ? ")" : "\n)");
		String clauses = table.getDdlClauses();
		if (clauses != null && clauses.length() > 0) {
			sb.append(' ').append(clauses);
		}
		return sb.append(';').toString();
	}
}
