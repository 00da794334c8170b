package icons;

/**
 * Menu item that wraps a new WordDocAction for each instance.
 */
public class WordDocItem extends WrappedAction {
    public WordDocItem() {
        super(new WordDocAction());
    }
}
