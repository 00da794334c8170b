package icons;

import com.vp.plugin.model.IUserStoryConfirmation;

/**
 * Read-only view of a Confirmation. Only the confirmed flag is exposed.
 */
public class UserStoryConfirmation extends MetaModelElementWrapper implements IUserStoryConfirmation {
	protected final Confirmation confirmationData;

	/**
	 * Throws ClassCastException unless given a Confirmation.
	 */
	public UserStoryConfirmation(ModelElement2 modelElement2) {
		this.confirmationData = (Confirmation) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.confirmationData;
	}

	public boolean isConfirmed() {
		return this.confirmationData.getConfirmed();
	}
}
