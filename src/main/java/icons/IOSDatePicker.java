/*
 * Marks its node as showing text and holding a value through final overrides; construction passes
 * straight to ComponentNode.
 */
package icons;

/**
 * Canvas node for an iOS date picker: the date chosen on its wheels. It shows text, so it has a font, holds a value the user sets.
 */
public class IOSDatePicker extends ComponentNode {
    public IOSDatePicker(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
