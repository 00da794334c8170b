/*
 * Component node that only switches on capabilities: isTextBearing, hasHeader, isContainer,
 * hasBackgroundColor and hasBorderColor all return true. The overrides are final, so subclasses
 * cannot turn any of them off, and every other capability keeps ComponentNode's answer.
 */
package icons;

/**
 * Canvas node for an Android dialog: a title bar over the controls it holds. It shows text, so it has a font, has a header, holds other controls, has a background colour, has a border colour.
 */
public class AndroidDialog extends ComponentNode {
    public AndroidDialog(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final boolean isContainer() {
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
