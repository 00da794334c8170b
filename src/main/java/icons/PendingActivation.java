/*
 * Stores everything needed to make the link later and does the lookup only when run. If the id
 * still finds no activation on the endpoint, run does nothing and the link stays unset, because
 * this class never retries.
 */
package icons;

/**
 * Links a message to an activation that was not loaded yet when the change was written: when it
 * runs, the activation of the id is looked up on the endpoint again and, if found, linked.
 */
public class PendingActivation implements Runnable {
	final ElementUpdateChange change;
	private final ActivationEndpoint endPoint;
	private final ActivationLink link;
	private final ActivationNode node;
	private final String id;

	PendingActivation(ElementUpdateChange change, ActivationEndpoint endPoint, ActivationLink link,
			ActivationNode node, String id) {
		this.change = change;
		this.endPoint = endPoint;
		this.link = link;
		this.node = node;
		this.id = id;
	}

	public void run() {
		ActivationItem activation = change.findActivationById(endPoint, id);
		if (activation != null) {
			change.setLink(link, node, activation);
		}
	}
}
