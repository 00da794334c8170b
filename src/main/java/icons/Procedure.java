/*
 * A model element whose type is always "DBProcedure".
 */
package icons;

/** A stored procedure of a database model: its parameter sets are its children. Model type "DBProcedure". */
public class Procedure extends ModelElement {
	public Procedure(ModelRepository repository) {
		super("DBProcedure", repository);
	}
}
