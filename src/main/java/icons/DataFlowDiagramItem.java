/*
 * Hands WrappedAction a new DataFlowDiagramAction constructed with the argument false.
 */
package icons;

public class DataFlowDiagramItem extends WrappedAction {
    public DataFlowDiagramItem() {
        super(new DataFlowDiagramAction(false));
    }
}
