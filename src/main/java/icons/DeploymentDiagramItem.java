/*
 * Hands WrappedAction a new DeploymentDiagramAction constructed with the argument false.
 */
package icons;

public class DeploymentDiagramItem extends WrappedAction {
    public DeploymentDiagramItem() {
        super(new DeploymentDiagramAction(false));
    }
}
