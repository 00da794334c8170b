/*
 * Marks its node as showing text, holding items and having a background colour, through final
 * overrides, so no subclass can change these answers; construction passes straight to
 * ComponentNode.
 */
package icons;

/**
 * Canvas node for an iOS action sheet: a list of choices sliding up from the bottom. It shows text, so it has a font, shows a list of items, has a background colour.
 */
public class IOSActionSheet extends ComponentNode {
    public IOSActionSheet(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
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
}
