/*
 * Hands WrappedAction a new MindMapDiagramAction constructed with the argument false.
 */
package icons;

public class MindMapDiagramItem extends WrappedAction {
    public MindMapDiagramItem() {
        super(new MindMapDiagramAction(false));
    }
}
