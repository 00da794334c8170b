/*
 * Passes the label "CV" and BUSINESS to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a conversation diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ConversationDiagramType extends DiagramTypeIcon {
	public ConversationDiagramType() {
		super("CV", BUSINESS);
	}
}
