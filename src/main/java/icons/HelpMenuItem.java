package icons;

/**
 * Menu item that wraps a new HelpMenuAction for each instance.
 */
public class HelpMenuItem extends WrappedAction {
    public HelpMenuItem() {
        super(new HelpMenuAction());
    }
}
