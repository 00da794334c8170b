/*
 * Model element for one signature of a stored procedure. It stores two properties through the
 * typed accessors of ModelElement: a reference to the result-set element and the text of the
 * statement that creates the signature. Every getter and setter reads or writes one named property
 * and holds nothing itself.
 */
package icons;

/**
 * A parameter set (one signature) of a stored procedure: its parameters are its children, it may
 * return a result set, and it keeps the statement that creates it. Model type
 * "ProcedureParameterSet".
 */
public class ProcedureParameterSet extends ModelElement {
	public ProcedureParameterSet(ModelRepository repository) {
		super("ProcedureParameterSet", repository);
	}

	/** The table or view returned as result set, or null. */
	public ModelElement2 getResultSet() {
		return getModelPropertyAsMetaModelElement("resultSet");
	}

	public boolean setResultSet(ModelElement2 resultSet) {
		return setModelPropertyAsMetaModelElement("resultSet", resultSet);
	}

	public String getCreateStatement() {
		return getModelPropertyAsString("createStatement");
	}

	public boolean setCreateStatement(String statement) {
		return setModelPropertyAsString("createStatement", statement);
	}
}
