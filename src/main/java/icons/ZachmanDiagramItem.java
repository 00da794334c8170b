/*
 * Hands WrappedAction a new ZachmanDiagramAction constructed with the argument false.
 */
package icons;

public class ZachmanDiagramItem extends WrappedAction {
    public ZachmanDiagramItem() {
        super(new ZachmanDiagramAction(false));
    }
}
