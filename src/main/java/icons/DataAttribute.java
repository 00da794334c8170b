/*
 * Model element whose type is always DataAttribute. Its only constructor takes a repository, so
 * every instance is created against one.
 */
package icons;

/**
 * An attribute of a data model entity (model type "DataAttribute"): its kind in "type" (0
 * normal, 2 array, 3 partial) and in "syncType" whether it is kept in sync with its column (0) or
 * not (1).
 */
public class DataAttribute extends ModelElement {

	public static final String MODEL_TYPE = "DataAttribute";

	public DataAttribute(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
