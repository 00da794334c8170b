/*
 * Wraps a model element for documentation access: the element goes to the superclass and is also
 * kept here, and its id, model type, repository and named properties are read straight from it.
 * Documentation is kept as the element's "documentation" property, in plain text or HTML form. The
 * change notification and refresh methods do nothing.
 */
package icons;

public class ModelElementWrapper extends MetaModelElementWrapper implements Documentable {
	private ModelElement2 element;

	public ModelElementWrapper(ModelElement2 element) {
		super(element);
		bindElement(element);
	}

	private void bindElement(ModelElement2 element) {
		setElement(element);
	}

	private void setElement(ModelElement2 element) {
		this.element = element;
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** Same as {@link #getElement()}. */
	public ModelElement2 getModelElement() {
		return element;
	}

	public String getId3() {
		return getElement().getId();
	}

	public String getModelType2() {
		return getElement().getModelType();
	}

	public ModelRepository getModelRepository2() {
		ModelRepository repository = getElement()
				.getModelRepository();

		// A null repository comes back as null.
		if (repository != null) {
			return repository;
		}

		return null;
	}

	public String getProperty(String name) {
		return getElement().getModelPropertyAsString(name);
	}

	public String getNickProperty(String name) {
		return getElement().getNickPropertyValue(name);
	}

	public void setDocumentationHtml(String html) {
		getElement().setModelPropertyAsHTMLString("documentation",
				html);
	}

	public String getDocumentationHtml(boolean withLinks) {
		// withLinks is passed unchanged to the element's HTML getter.
		return getElement().getModelPropertyAsHTMLString("documentation",
				withLinks);
	}

	public void setDocumentation(String documentation) {
		getElement().setModelPropertyAsString("documentation", documentation);
	}

	public String getDocumentation() {
		return getElement().getModelPropertyAsString("documentation");
	}

	/**
	 * Empty: this wrapper ignores change notifications, value notifications and refresh requests.
	 */
	public void notifyChanged(String first, String second,
			String third) {
	}

	public void notifyValueChanged(String first, String second) {
	}

	public void notifyPropertyChanged(String first, String second) {
	}

	public void refresh() {
	}
}
