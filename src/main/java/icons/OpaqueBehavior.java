package icons;

/**
 * A behaviour given only as text (a body in some language), as imported models state entry, do
 * and exit activities before they are linked to real activities. Model type "OpaqueBehavior".
 */
public class OpaqueBehavior extends ModelElement {
	public OpaqueBehavior(ModelRepository repository) {
		super("OpaqueBehavior", repository);
	}

	/** The text of the behaviour, or null. */
	public String getBody() {
		return getModelPropertyAsString("body");
	}

	public boolean setBody(String body) {
		return setModelPropertyAsString("body", body);
	}

	/** The language of the body, or null. */
	public String getLanguage() {
		return getModelPropertyAsString("language");
	}

	public boolean setLanguage(String language) {
		return setModelPropertyAsString("language", language);
	}
}
