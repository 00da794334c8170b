/*
 * ActivationLink strategy bound to a node's from side. It reads and writes the node's from
 * activation and takes the source element as the endpoint.
 */
package icons;

/**
 * The from end of a message's activation link (its "fromActivation").
 */
public class FromActivationLink implements ActivationLink {
	final ElementUpdateChange change;

	FromActivationLink(ElementUpdateChange change) {
		this.change = change;
	}

	public ActivationEndpoint getActivation(ActivationNode node) {
		ModelElement source = node.getSourceElement();
		// A source that is not an ActivationEndpoint, including null, gives null.
		return source instanceof ActivationEndpoint ? (ActivationEndpoint) source : null;
	}

	public ActivationItem getCurrentActivation(ActivationNode node) {
		return node.getFromActivation();
	}

	public void setActivation(ActivationNode node, ActivationItem activation) {
		node.setFromActivation(activation);
	}
}
