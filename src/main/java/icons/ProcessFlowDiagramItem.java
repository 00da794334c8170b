/*
 * Hands WrappedAction a new ProcessFlowDiagramAction constructed with the argument false.
 */
package icons;

public class ProcessFlowDiagramItem extends WrappedAction {
    public ProcessFlowDiagramItem() {
        super(new ProcessFlowDiagramAction(false));
    }
}
