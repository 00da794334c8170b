package icons;

/** A dependency: the from element (client) depends on the to element (supplier). */
public class Dependency extends Relationship implements ExposeElement {

	public Dependency(ModelRepository repository) {
		super("Dependency", repository);
	}

	/** The stereotypes (e.g. "Expose", "Categorization"); with create false, null when there are none. */
	public StereotypeHolder getExposeStereotypes(boolean create) {
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
