/*
 * Hands WrappedAction a new WSDLDiagramAction constructed with the argument false.
 */
package icons;

public class WSDLDiagramItem extends WrappedAction {
    public WSDLDiagramItem() {
        super(new WSDLDiagramAction(false));
    }
}
