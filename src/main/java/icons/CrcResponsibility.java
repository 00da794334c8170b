/*
 * A CRC card responsibility model element. The collaborator is kept as a plain string property,
 * not as a link to a model element.
 */
package icons;

/**
 * A responsibility of a CRC card (model type "CRCResponsibility", a child of the card): its name
 * is the responsibility and its collaborator the class it works with, as text.
 */
public class CrcResponsibility extends ModelElement {

	public static final String MODEL_TYPE = "CRCResponsibility";
	public static final String COLLABORATOR = "collaborator";

	/**
	 * Sets only the model type and is made without a repository.
	 */
	public CrcResponsibility() {
		setModelType(MODEL_TYPE);
	}

	public CrcResponsibility(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * Returns the collaborator text as it was stored.
	 */
	public String getCollaborator() {
		return getModelPropertyAsString(COLLABORATOR);
	}

	public void setCollaborator(String collaborator) {
		setModelPropertyAsString(COLLABORATOR, collaborator);
	}
}
