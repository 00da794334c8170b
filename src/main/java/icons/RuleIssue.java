/*
 * Carries one conversion-rule finding by passing its element, model, severity, text and properties
 * unchanged to the LoadMessage base.
 */
package icons;

/**
 * A finding of a conversion rule (see {@link BaseRule}).
 */
public class RuleIssue extends LoadMessage {
	public RuleIssue(ModelElement2 element, ModelRepository model, int severity, String text, XmlElement props) {
		super(element, model, severity, text, props);
	}
}
