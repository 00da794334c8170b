package icons;

/**
 * Element handler whose label is not shown.
 */
public class HiddenLabelHandler extends OwnNameHandler {

    @Override
    protected boolean isLabelVisible() {
        // Has its own name like OwnNameHandler, but its label is reported as not visible.
        return false;
    }
}
