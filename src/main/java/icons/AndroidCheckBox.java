/*
 * Component node that only switches on capabilities: isTextBearing and isValueHolder return true.
 * The overrides are final, so subclasses cannot turn them off.
 */
package icons;

/**
 * Canvas node for an Android check box: a caption and whether it is checked. It shows text, so it has a font, holds a value the user sets.
 */
public class AndroidCheckBox extends ComponentNode {
    public AndroidCheckBox(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
}
