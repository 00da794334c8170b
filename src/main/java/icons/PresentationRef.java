/*
 * Wraps one shape for a report sequence and gives that same shape as its scope element.
 */
package icons;

/**
 * The shape whose connections a report sequence walks; the numbers of the connections continue
 * the number of this shape.
 */
public class PresentationRef implements RenderInvoker {

	private final ComponentState presentation;

	public PresentationRef(ComponentState presentation) {
		this.presentation = presentation;
	}

	public ComponentState getPresentation() {
		return presentation;
	}

	/**
	 * The scope is the shape itself, not its model element.
	 */
	public Object getScopeElement() {
		return presentation;
	}
}
