package icons;

/**
 * Menu item that wraps a new GenerateWordDocAction for each instance.
 */
public class WordDocItem extends WrappedAction {
    public WordDocItem() {
        super(new GenerateWordDocAction());
    }
}
