/*
 * Looks up an element of the project's repository by the reference's id and returns the element's
 * saved JSON record.
 */
package icons;

/**
 * Finds an element of a project model by the id of a reference to it, and gives its saved record
 * (as a project file holds it).
 */
public class ElementFinder {
	private final ProjectModel model;

	public ElementFinder(ProjectModel model) {
		this.model = model;
	}

	/** The record of the element with the reference's id, or null when the model has none or it cannot be written. */
	public JsonObject find(TextValue reference) {
		// A reference with a null id returns null without querying the repository.
		ModelElement element = reference.getId() == null ? null : model.getModelRepository().findModelElement(reference.getId());
		if (element == null) {
			return null;
		}
		try {
			// Each call saves the element afresh with a new SaveContext.
			return element.r_save(new SaveContext());
		} catch (java.io.IOException e) {
			// A save failure is logged and reported as null, the same as a missing element.
			ErrorLogger.log(e);
			return null;
		}
	}
}
