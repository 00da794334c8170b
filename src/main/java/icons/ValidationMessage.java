/*
 * Extends LoadMessage with three optional UI references: component, field and anchor. Each starts
 * null, is set on its own, and only holds a reference.
 */
package icons;

import javax.swing.JComponent;

/**
 * A finding of a validation: about a model element (see {@link ValidationContext}), or about an
 * input field of a dialog, which then shows it beside the field.
 */
public class ValidationMessage extends LoadMessage {
	private JComponent component;
	private JComponent field;
	/**
	 * Typed as Object, so any value can serve as the anchor; nothing here checks it.
	 */
	private Object anchor;

	/**
	 * Creates an empty message to be filled through setMessage and the setters.
	 */
	public ValidationMessage() {
	}

	/**
	 * Passes every argument straight to LoadMessage.
	 */
	public ValidationMessage(ModelElement2 element, ModelRepository model, int severity, String text, XmlElement props) {
		super(element, model, severity, text, props);
	}

	/** Same as {@link #setText(String)}. */
	public void setMessage(String message) {
		setText(message);
	}

	/** The component the message is shown for. */
	public JComponent getComponent() {
		return component;
	}

	public void setComponent(JComponent component) {
		this.component = component;
	}

	/** The input field that gets the focus when the message is chosen. */
	public JComponent getField() {
		return field;
	}

	public void setField(JComponent field) {
		this.field = field;
	}

	/** Where the message is shown. */
	public Object getAnchor() {
		return anchor;
	}

	public void setAnchor(Object anchor) {
		this.anchor = anchor;
	}
}
