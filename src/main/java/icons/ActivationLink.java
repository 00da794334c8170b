package icons;

/**
 * One end of a message's activation link (the from or the to end): the endpoint at that end, and
 * the activation the message is linked to there.
 */
public interface ActivationLink {

	/** The endpoint at this end of the message, or null when it is no activation endpoint. */
	ActivationEndpoint getActivation(ActivationNode node);

	/** The activation the message is linked to at this end, or null. */
	ActivationItem getCurrentActivation(ActivationNode node);

	/** Links the message to the activation at this end; null clears the link. */
	void setActivation(ActivationNode node, ActivationItem activation);
}
