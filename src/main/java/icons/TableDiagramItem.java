/*
 * Hands WrappedAction a new TableDiagramAction constructed with the argument false.
 */
package icons;

public class TableDiagramItem extends WrappedAction {
    public TableDiagramItem() {
        super(new TableDiagramAction(false));
    }
}
