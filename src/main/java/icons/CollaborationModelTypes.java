/*
 * Holds the type names as string constants; as interface fields they are implicitly public, static
 * and final.
 */
package icons;

/**
 * The model types of collaborations and interactions and their parts, for the writers of those
 * elements.
 */
public interface CollaborationModelTypes {
	String COLLABORATION = "Collaboration";
	String INTERACTION = "Interaction";
	String INTERACTION_OPERAND = "InteractionOperand";
	String COMBINED_FRAGMENT = "CombinedFragment";
	String LIFELINE = "InteractionLifeLine";
	String MESSAGE = "Message";
	String LINK = "Link";
}
