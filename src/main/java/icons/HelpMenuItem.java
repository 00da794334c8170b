package icons;

/**
 * Menu item that wraps a new HelpContentsAction for each instance.
 */
public class HelpMenuItem extends WrappedAction {
    public HelpMenuItem() {
        super(new HelpContentsAction());
    }
}
