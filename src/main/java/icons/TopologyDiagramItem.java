/*
 * Hands WrappedAction a new TopologyDiagramAction constructed with the argument false.
 */
package icons;

public class TopologyDiagramItem extends WrappedAction {
    public TopologyDiagramItem() {
        super(new TopologyDiagramAction(false));
    }
}
