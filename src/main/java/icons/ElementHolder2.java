/*
 * Abstract holder of a presentation container, a model element and a presentation key, each null
 * until its setter runs; only subclasses and same-package code may set or read the presentation
 * key.
 */
package icons;

public abstract class ElementHolder2 {
	private PresentationContainer container;

	private ModelElement2 modelElement;

	private EntityKey presentation;

	public void setContainer(final PresentationContainer container) {
		this.container = container;
	}

	public PresentationContainer getContainer() {
		return container;
	}

	public void setModelElement(ModelElement2 modelElement) {
		this.modelElement = modelElement;
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	protected void setPresentation(EntityKey presentation) {
		this.presentation = presentation;
	}

	protected EntityKey getPresentation() {
		return presentation;
	}
}
