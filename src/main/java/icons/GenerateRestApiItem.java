package icons;

/**
 * Menu item exposing a new GenerateRestApiAction through WrappedAction.
 */
public class GenerateRestApiItem extends WrappedAction {
    public GenerateRestApiItem() {
        super(new GenerateRestApiAction());
    }
}
