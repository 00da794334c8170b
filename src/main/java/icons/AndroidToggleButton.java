/*
 * Sets the toggle button node's flags: text, a user-set value, background colour and border colour
 * all answer true, and the overrides are final, so subclasses keep them.
 */
package icons;

/**
 * Canvas node for an Android toggle button: a caption and whether it is on. It shows text, so it has a font, holds a value the user sets, has a background colour, has a border colour.
 */
public class AndroidToggleButton extends ComponentNode {
    public AndroidToggleButton(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean isValueHolder() {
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
