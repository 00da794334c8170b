/*
 * Hands WrappedAction a new ORMDiagramAction constructed with the argument false.
 */
package icons;

public class ORMDiagramItem extends WrappedAction {
    public ORMDiagramItem() {
        super(new ORMDiagramAction(false));
    }
}
