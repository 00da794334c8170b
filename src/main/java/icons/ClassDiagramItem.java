/*
 * Hands WrappedAction a new ClassDiagramAction constructed with the argument false.
 */
package icons;

public class ClassDiagramItem extends WrappedAction {
    public ClassDiagramItem() {
        super(new ClassDiagramAction(false));
    }
}
