package icons;

/**
 * Menu item exposing a new AndroidTabletWireframeAction(false) through WrappedAction.
 */
public class AndroidTabletWireframeItem extends WrappedAction {
    public AndroidTabletWireframeItem() {
        super(new AndroidTabletWireframeAction(false));
    }
}
