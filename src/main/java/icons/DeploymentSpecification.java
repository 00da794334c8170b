/*
 * Model element of type DeploymentSpecification with three string properties, fileName,
 * deploymentLocation and executionLocation. Each getter and setter pair reads and writes the
 * generic model property under that key, so values are stored only in the property map.
 */
package icons;

/**
 * A deployment specification (model type "DeploymentSpecification"): the settings file of a
 * deployed artifact, with the file's name and where it is deployed and run.
 */
public class DeploymentSpecification extends ModelElement {

	public static final String MODEL_TYPE = "DeploymentSpecification";

	/**
	 * The constructor without a repository sets the type after construction instead of passing it
	 * to super.
	 */
	public DeploymentSpecification() {
		setModelType(MODEL_TYPE);
	}

	public DeploymentSpecification(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getFileName() {
		return getModelPropertyAsString("fileName");
	}

	public void setFileName(String fileName) {
		setModelPropertyAsString("fileName", fileName);
	}

	public String getDeploymentLocation() {
		return getModelPropertyAsString("deploymentLocation");
	}

	public void setDeploymentLocation(String location) {
		setModelPropertyAsString("deploymentLocation", location);
	}

	public String getExecutionLocation() {
		return getModelPropertyAsString("executionLocation");
	}

	public void setExecutionLocation(String location) {
		setModelPropertyAsString("executionLocation", location);
	}
}
