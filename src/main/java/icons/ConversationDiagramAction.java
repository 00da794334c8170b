/*
 * Creates a "ConversationDiagram" kind diagram, gated by conversationDiagram, with the label
 * "Conversation Diagram" optionally prefixed "New ".
 */
package icons;

public class ConversationDiagramAction extends DiagramCreateAction {
	
	public ConversationDiagramAction(boolean prefixNew) {
		super("ConversationDiagram", FeatureFlags.conversationDiagram, (prefixNew?"New ":"")+"Conversation Diagram", 'C', "icons/VPUML/diagram/conversationdiagram/NewConversationPaper.png");
	}

}
