/*
 * Hands WrappedAction a new ComponentDiagramAction constructed with the argument false.
 */
package icons;

public class ComponentDiagramItem extends WrappedAction {
    public ComponentDiagramItem() {
        super(new ComponentDiagramAction(false));
    }
}
