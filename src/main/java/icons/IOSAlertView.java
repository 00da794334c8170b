/*
 * Marks its node as showing text, having a header, holding items and having a background colour,
 * through final overrides; construction passes straight to ComponentNode.
 */
package icons;

/**
 * Canvas node for an iOS alert: a title, a message and its buttons. It shows text, so it has a font, has a header, shows a list of items, has a background colour.
 */
public class IOSAlertView extends ComponentNode {
    public IOSAlertView(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
    public final boolean hasItems() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }
}
