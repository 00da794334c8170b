/*
 * Hands WrappedAction a new UseCaseDiagramAction constructed with the argument false.
 */
package icons;

public class UseCaseDiagramItem extends WrappedAction {
    public UseCaseDiagramItem() {
        super(new UseCaseDiagramAction(false));
    }
}
