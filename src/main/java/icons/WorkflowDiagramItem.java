/*
 * Hands WrappedAction a new WorkflowDiagramAction constructed with the argument false.
 */
package icons;

public class WorkflowDiagramItem extends WrappedAction {
    public WorkflowDiagramItem() {
        super(new WorkflowDiagramAction(false));
    }
}
