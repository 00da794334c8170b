/*
 * Registers the conversation diagram kind by passing its type id, its shown name and its toolbar
 * icon path to DiagramTypeBase.
 */
package icons;

/**
 * The Conversation Diagram kind, offered on the "New Diagram" toolbar.
 */
public class ConversationDiagram extends DiagramTypeBase {

    public ConversationDiagram() {
        super("ConversationDiagram", "Conversation Diagram", "icons/VPUML/diagram/conversationdiagram/NewConversationPaper.png");
    }
}
