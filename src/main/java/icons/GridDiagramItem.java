package icons;

/**
 * Menu item exposing a new GridDiagramAction(false) through WrappedAction.
 */
public class GridDiagramItem extends WrappedAction {
    public GridDiagramItem() {
        super(new GridDiagramAction(false));
    }
}
