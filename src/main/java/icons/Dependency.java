/*
 * Relationship of type Dependency whose methods read and write model properties of the element:
 * the stereotype holder, a visibility string and a code detail element. Each accessor goes through
 * the generic model property calls under a fixed key.
 */
package icons;

/** A dependency: the from element (client) depends on the to element (supplier). */
public class Dependency extends Relationship implements ExposeElement {

	public Dependency(ModelRepository repository) {
		super("Dependency", repository);
	}

	/** The stereotypes (e.g. "Expose", "Categorization"); with create false, null when there are none. */
	public StereotypeHolder getExposeStereotypes(boolean create) {
		// Without create, a missing stereotypes collection gives null, so a plain read does not
		// reach getStereotypeHolder; otherwise the call goes on to it.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}

	/** Sets the visibility of the relationship in code; null leaves it unspecified. */
	public void setVisibility(VisibilityKind visibility) {
		// The kind is stored as its name string under the visibility key.
		setModelPropertyAsString("visibility", visibility == null ? null : visibility.getName());
	}

	/** The .NET code details of the relationship (such as a virtual base), or null when it has none. */
	public GeneralizationCodeDetail getCodeDetail() {
		ModelElement2 detail = getModelPropertyAsMetaModelElement("codeDetail");
		// An element of any other type in the property also reads as null.
		return detail instanceof GeneralizationCodeDetail ? (GeneralizationCodeDetail) detail : null;
	}

	public void setCodeDetail(GeneralizationCodeDetail detail) {
		setModelPropertyAsMetaModelElement("codeDetail", detail);
	}
}
