package icons;

/**
 * Menu item exposing a new GlossaryGridAction(false) through WrappedAction.
 */
public class GlossaryGridItem extends WrappedAction {
    public GlossaryGridItem() {
        super(new GlossaryGridAction(false));
    }
}
