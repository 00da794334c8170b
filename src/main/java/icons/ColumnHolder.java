/*
 * Reference list of the columns a database constraint covers, stored under the owner's "columns"
 * property. A new holder registers itself with the owner at once; a loaded one holds raw ids that
 * the load session resolves later.
 */
package icons;

/**
 * The columns a database constraint covers, in order: references to columns of the entity, which
 * the constraint does not own.
 */
public class ColumnHolder extends ModelElementCollection {

	public static final String PROPERTY = "columns";

	/** An empty holder of the owner's columns. */
	public ColumnHolder(ModelElement2 owner) {
		super();
		r_setPropertyReference(owner, PROPERTY);
	}

	/** The holder read back from a saved project: the column ids, resolved when the load ends. */
	public ColumnHolder(LoadSession session, Object[] ids, ModelElement2 owner) {
		super(session, ids, owner, PROPERTY);
	}
}
