/*
 * A table-row element whose cells are its EntityRecordCell children.
 */
package icons;

/**
 * A record (row of sample data) of a database table (model type "EntityRecord"): its children are
 * its cells, one for each column that has a value.
 */
public class EntityRecord extends ModelElement {

	public static final String MODEL_TYPE = "EntityRecord";

	public EntityRecord(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The cells of the record, in order. */
	public EntityRecordCell[] getCells() {
		// Only children of the cell model type are taken, in child order, and each one is cast, so
		// every such child must be an EntityRecordCell. A record with no cells gives an empty
		// array.
		ModelElement[] children = toChildrenArray(EntityRecordCell.MODEL_TYPE);
		EntityRecordCell[] cells = new EntityRecordCell[children.length];
		for (int i = 0; i < children.length; i++) {
			cells[i] = (EntityRecordCell) children[i];
		}
		return cells;
	}
}
