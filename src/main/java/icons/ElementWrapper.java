/*
 * Wraps one step of a report template's walk as a Presentation, holding either a model element or
 * a shape, and links each step to the one it came from so a template can climb back through
 * getParent. The shape constructor also fills connection when the shape is a ConnectorShape. The
 * reference constructor resolves the reference to its model element and then delegates to the
 * element constructor.
 */
package icons;

/**
 * One step of the chain that a report template walks: a model element, or a shape together with
 * its model element, and the step it was reached from. It is a {@link Presentation} under the
 * name the template states use; {@link #presentation} is its shape.
 */
public class ElementWrapper extends Presentation {

	/** The shape of the step (the same as {@link #component}); null when the step is a model element only. */
	public final ComponentState presentation;

	/** The shape of the step when it is a connector (e.g. an association), else null. */
	public final ComponentState connection;

	/**
	 * A step for a bare model element: presentation and connection both stay null.
	 */
	public ElementWrapper(ModelElement2 element, ElementWrapper parent) {
		super(element, parent);
		this.presentation = null;
		this.connection = null;
	}

	/** A step for the shape; its model element is the shape's. */
	public ElementWrapper(ComponentState presentation, ElementWrapper parent) {
		super(presentation, parent);
		this.presentation = presentation;
		this.connection = presentation instanceof ConnectorShape ? presentation : null;
	}

	/** A step for the model element that the reference points at. */
	public ElementWrapper(ElementReference reference, ElementWrapper parent) {
		this(reference.getModelElement(), parent);
	}

	public ModelElement2 getModelElement() {
		return element;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public ComponentState getPresentation() {
		return presentation;
	}

	/** The step this one was reached from (a wrapper), or null. */
	public ElementWrapper getParent() {
		// Also returns null when the parent is some other kind of Presentation, not only when
		// there is no parent.
		return parent instanceof ElementWrapper ? (ElementWrapper) parent : null;
	}

	/** The label of an element as shown where its owner is named: its full path of names. */
	public static String labelOf(ModelElement2 element) {
		if (element == null) {
			return "";
		}
		String address = element.getAddress();
		// Falls back to the nickname when the address is null or empty.
		return address == null || address.length() == 0 ? element.getNickname() : address;
	}

	public String toString() {
		// A model-element step prints its nickname. A step without an element prints its shape, or
		// "null" when both are missing.
		return element != null ? element.getNickname() : String.valueOf(presentation);
	}
}
