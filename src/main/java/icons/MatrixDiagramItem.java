/*
 * Hands WrappedAction a new MatrixDiagramAction constructed with the argument false.
 */
package icons;

public class MatrixDiagramItem extends WrappedAction {
    public MatrixDiagramItem() {
        super(new MatrixDiagramAction(false));
    }
}
