/*
 * Keeps a data store's id and kind as the model properties "dfId" and "type"; both constructors
 * fix the model type to MODEL_TYPE, the no-argument one through setModelType.
 */
package icons;

/**
 * A data store of a data flow diagram: its data-flow id and the kind of store it is.
 */
public class DfDataStore extends ModelElement {
	public static final String MODEL_TYPE = "DFDataStore";

	public DfDataStore() {
		setModelType(MODEL_TYPE);
	}

	public DfDataStore(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The id shown in the store's box (e.g. "D1"). */
	public String getDfId() {
		// The same key string as DfIds.PROPERTY.
		return getModelPropertyAsString("dfId");
	}

	public void setDfId(String value) {
		setModelPropertyAsString("dfId", value);
	}

	/** The kind of store, one of the {@link DataFlowTypeFormatter} codes. */
	public int getStoreType() {
		return getModelPropertyAsInt("type");
	}

	public void setStoreType(int value) {
		setModelPropertyAsInt("type", value);
	}
}
