/*
 * Adds no state to LoadMessage. The second constructor fixes the severity at WARNING and leaves
 * the text null.
 */
package icons;

/**
 * A finding of a validation rule (see {@link ValidationRule}).
 */
public class ValidationIssue extends LoadMessage {
	/**
	 * Passes every argument straight to LoadMessage.
	 */
	public ValidationIssue(ModelElement2 element, ModelRepository model, int severity, String text, XmlElement props) {
		super(element, model, severity, text, props);
	}

	/** A warning about the element whose text is set later. */
	public ValidationIssue(ModelElement2 element, ModelRepository model, XmlElement props) {
		super(element, model, WARNING, null, props);
	}
}
