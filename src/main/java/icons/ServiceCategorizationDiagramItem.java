/*
 * Hands WrappedAction a new ServiceCategorizationDiagramAction constructed with the argument
 * false.
 */
package icons;

public class ServiceCategorizationDiagramItem extends WrappedAction {
    public ServiceCategorizationDiagramItem() {
        super(new ServiceCategorizationDiagramAction(false));
    }
}
