/*
 * One link in a chain of reported elements: each instance points to the presentation it was
 * reached from, and its element comes either from a view or from a direct model element.
 */
package icons;

/**
 * A model element as it is being reported: the view (shape) it was reached through, if any,
 * the element itself, and the presentation it was reached from.
 */
public class Presentation {

	/** The view, or null when the element was reached without one. */
	public final ComponentState component;
	/** The model element; for a view, the element it shows. */
	public final ModelElement2 element;
	/** The presentation this one was reached from, or null at the top. */
	public final Presentation parent;

	public Presentation(ComponentState component, Presentation parent) {
		this.component = component;
		// A null view gives a null element too, so both fields can be null.
		this.element = component == null ? null : component.getModelElement();
		this.parent = parent;
	}

	public Presentation(ModelElement2 element, Presentation parent) {
		// Reached without a view, so component stays null even though element is set.
		this.component = null;
		this.element = element;
		this.parent = parent;
	}
}
