package icons;

/**
 * Menu item exposing a new GenerateCodeAction through WrappedAction.
 */
public class GenerateCodeItem extends WrappedAction {
    public GenerateCodeItem() {
        super(new GenerateCodeAction());
    }
}
