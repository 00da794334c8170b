package icons;

/**
 * Menu item exposing a new GenerateHtmlDocAction through WrappedAction.
 */
public class GenerateHtmlDocItem extends WrappedAction {
    public GenerateHtmlDocItem() {
        super(new GenerateHtmlDocAction());
    }
}
