/*
 * Builds the text from three parts of the view: its stored statement, its name and its column
 * children. It either passes the statement through or wraps it.
 */
package icons;

/**
 * Writes the SQL statement that creates a database view, as exports show it.
 */
public class ViewStatementBuilder {

	/**
	 * The view's create statement. A statement that already starts with CREATE is returned as it
	 * is; otherwise it is taken as the view's query and led by "CREATE VIEW name (columns) AS".
	 * Without a query the statement ends after AS.
	 */
	public String buildCreateStatement(DbView view) {
		String statement = view.getCreateStatement();
		String body = statement == null ? "" : statement.trim();
		// Case-insensitive test of the first six characters. For example, "  create view v as
		// select 1" trims to a body that matches, and that body is returned.
		if (body.regionMatches(true, 0, "CREATE", 0, 6)) {
			return body;
		}
		StringBuilder sb = new StringBuilder("CREATE VIEW ");
		sb.append(view.getName() == null ? "" : view.getName());
		ModelElement[] columns = view.toChildrenArray(DbColumn.MODEL_TYPE);
		// With no columns the parenthesised list is left out, giving for example "CREATE VIEW v
		// AS".
		if (columns != null && columns.length > 0) {
			sb.append(" (");
			for (int i = 0; i < columns.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(columns[i].getName());
			}
			sb.append(')');
		}
		sb.append(" AS");
		if (body.length() > 0) {
			sb.append('\n').append(body);
		}
		return sb.toString();
	}
}
