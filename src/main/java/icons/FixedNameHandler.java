package icons;

/**
 * Element handler whose name is not editable.
 */
public class FixedNameHandler extends NameListHandler {

    /**
     * Differs from NameListHandler only in reporting names as not editable.
     */
    @Override
    protected boolean isNameEditable() {
        return false;
    }
}
