/*
 * An activation link for the receiving end of a message: the endpoint is the node's target
 * element, and the current activation is stored in the node's to-activation.
 */
package icons;

/**
 * The to end of a message's activation link (its "toActivation").
 */
public class ToActivationLink implements ActivationLink {
	final ElementUpdateChange change;

	ToActivationLink(ElementUpdateChange change) {
		this.change = change;
	}

	public ActivationEndpoint getActivation(ActivationNode node) {
		ModelElement target = node.getTargetElement();
		// With no target, or a target that is not an ActivationEndpoint, the result is null.
		return target instanceof ActivationEndpoint ? (ActivationEndpoint) target : null;
	}

	public ActivationItem getCurrentActivation(ActivationNode node) {
		return node.getToActivation();
	}

	public void setActivation(ActivationNode node, ActivationItem activation) {
		node.setToActivation(activation);
	}
}
