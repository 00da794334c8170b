/*
 * Sets the spinner node's flags: text, a user-set value, items, background colour and border
 * colour all answer true, and each is final.
 */
package icons;

/**
 * Canvas node for an Android spinner: the chosen item of a drop-down list. It shows text, so it has a font, holds a value the user sets, shows a list of items, has a background colour, has a border colour.
 */
public class AndroidSpinner extends ComponentNode {
    public AndroidSpinner(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    /**
     * This flag is the one the list view lacks: the spinner also holds a chosen value.
     */
    @Override
    public final boolean isValueHolder() {
        return true;
    }

    @Override
    public final boolean hasItems() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
