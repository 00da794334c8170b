/*
 * Holds the paragraph style names for a procedure's name and index.
 */
package icons;

public class ProcedureLabels {
	  public static final String PROCEDURE_NAME_LABEL = "BP Procedures (Name)";

	  public static final String PROCEDURE_INDEX_LABEL = "BP Procedures (Index)";
}
