/*
 * Constant display names for database model element types. The private constructor keeps the class
 * from being instantiated, and each value is shown exactly as written.
 */
package icons;

/**
 * The type names that exports show for the elements of a database model.
 */
public final class DbTypeNames {
	public static final String TABLE = "Table";
	public static final String VIEW = "View";
	public static final String COLUMN = "Column";
	public static final String COLUMN_DOMAIN = "Column Domain";
	public static final String DOMAIN_CONTAINER = "Domain Container";
	public static final String INDEX = "Index";
	public static final String TRIGGER_CONTAINER = "Trigger Container";
	public static final String PROCEDURE = "Stored Procedure";
	public static final String PROCEDURE_PARAMETER_SET = "Parameter Set";

	private DbTypeNames() {
	}
}
