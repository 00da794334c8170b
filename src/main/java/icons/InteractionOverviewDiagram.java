/*
 * Diagram kind that passes its type id, display name and toolbar image path to DiagramTypeBase.
 */
package icons;

/**
 * The Interaction Overview Diagram kind, offered on the "New Diagram" toolbar.
 */
public class InteractionOverviewDiagram extends DiagramTypeBase {

    public InteractionOverviewDiagram() {
        super("InteractionOverviewDiagram", "Interaction Overview Diagram", "icons/VPUML/diagram/interactionoverviewdiagram/NewInteractionOverviewPaper.png");
    }
}
