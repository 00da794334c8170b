package icons;

/**
 * Menu item exposing a new HelpContentsAction through WrappedAction.
 */
public class HelpContentsItem extends WrappedAction {
    public HelpContentsItem() {
        super(new HelpContentsAction());
    }
}
