package icons;

/**
 * Model element handler with own names.
 */
public class OwnNameHandler extends NameListHandler {

    @Override
    protected boolean hasOwnName() {
        // The only change from NameListHandler is reporting that the element has its own name.
        return true;
    }
}
