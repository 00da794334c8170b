/*
 * Model element for one stored-procedure parameter, keeping its data type as an int code in the
 * "type" property.
 */
package icons;

/** A parameter of a stored procedure's parameter set, with its data type code. Model type "ProcedureParameter". */
public class ProcedureParameter extends ModelElement {
	public ProcedureParameter(ModelRepository repository) {
		super("ProcedureParameter", repository);
	}

	/** The data type as its code (see {@link DataTypeFormatter}). */
	public int getType() {
		return getModelPropertyAsInt("type");
	}

	public boolean setType(int type) {
		return setModelPropertyAsInt("type", type);
	}
}
