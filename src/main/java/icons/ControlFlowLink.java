/*
 * Sets the "from" and "to" properties of a control flow from node elements.
 */
package icons;

/**
 * An activity's control flow (model type "ControlFlow") from one node to the next.
 */
public class ControlFlowLink extends ModelElement {

	public static final String MODEL_TYPE = "ControlFlow";
	public static final String FROM = "from";
	public static final String TO = "to";

	public ControlFlowLink(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The node the flow leaves. */
	public void setFrom(NodeElement from) {
		// A node that isn't a model element clears the property instead of setting it. The base
		// setter's result is dropped.
		setModelPropertyAsMetaModelElement(FROM, from instanceof ModelElement2 ? (ModelElement2) from : null);
	}

	/** The node the flow enters. */
	public void setTo(NodeElement to) {
		setModelPropertyAsMetaModelElement(TO, to instanceof ModelElement2 ? (ModelElement2) to : null);
	}
}
