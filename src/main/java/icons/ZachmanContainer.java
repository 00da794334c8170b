/*
 * Stores a Zachman container's label as the string model property under LABEL, read and written
 * through ModelElement.
 */
package icons;

/**
 * The container of the cells of one Zachman diagram (model type "ZachmanContainer"); its label
 * is the id of that diagram.
 */
public class ZachmanContainer extends ModelElement {

	public static final String MODEL_TYPE = "ZachmanContainer";
	public static final String LABEL = "label";

	public ZachmanContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getLabel() {
		return getModelPropertyAsString(LABEL);
	}

	public void setLabel(String label) {
		setModelPropertyAsString(LABEL, label);
	}
}
