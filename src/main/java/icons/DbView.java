/*
 * View element over the model property store. Type, create statement and sync states are plain
 * properties, the discriminator and class model are references filtered by type on read, and
 * columns are counted as child elements.
 */
package icons;

/**
 * A database view: its create statement, discriminator, and its synchronization state with the
 * class model.
 */
public class DbView extends ModelElement {
	public static final String MODEL_TYPE = "DBView";

	public DbView() {
		setModelType(MODEL_TYPE);
	}

	public DbView(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getType() {
		return getModelPropertyAsInt("type");
	}

	public void setType(int value) {
		setModelPropertyAsInt("type", value);
	}

	public String getCreateStatement() {
		return getModelPropertyAsString("createStatement");
	}

	public void setCreateStatement(String value) {
		setModelPropertyAsString("createStatement", value);
	}

	/**
	 * Read from "discriminator", unlike DbTable, which uses "discriminatorColumn"; a reference to
	 * an element that is not a DbColumn gives null.
	 */
	public DbColumn getDiscriminator() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("discriminator");
		return value instanceof DbColumn ? (DbColumn) value : null;
	}

	public void setDiscriminator(DbColumn value) {
		setModelPropertyAsMetaModelElement("discriminator", value);
	}

	public int getSyncType() {
		return getModelPropertyAsInt("syncType");
	}

	public void setSyncType(int value) {
		setModelPropertyAsInt("syncType", value);
	}

	public int getOrmSyncState() {
		return getModelPropertyAsInt("ormSyncState");
	}

	public void setOrmSyncState(int value) {
		setModelPropertyAsInt("ormSyncState", value);
	}

	public AttributeKey getClassModel() {
		// Returns null unless the stored class model reference is an AttributeKey.
		ModelElement2 value = getModelPropertyAsMetaModelElement("classModel");
		return value instanceof AttributeKey ? (AttributeKey) value : null;
	}

	public void setClassModel(AttributeKey value) {
		setModelPropertyAsMetaModelElement("classModel", value);
	}
	/** Whether the view has columns (child columns). */
	public boolean hasColumns() {
		// Counts only children of the DbColumn model type; other children do not make this true.
		return childrenCount(DbColumn.MODEL_TYPE) > 0;
	}
}
