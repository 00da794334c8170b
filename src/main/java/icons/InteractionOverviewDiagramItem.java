/*
 * Hands WrappedAction a new InteractionOverviewDiagramAction constructed with the argument false.
 */
package icons;

public class InteractionOverviewDiagramItem extends WrappedAction {
    public InteractionOverviewDiagramItem() {
        super(new InteractionOverviewDiagramAction(false));
    }
}
