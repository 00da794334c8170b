/*
 * Component node for a desktop toolbar. It answers true for having items, a background colour and
 * a border colour, and each answer is final so no subclass can change it.
 */
package icons;

/**
 * Canvas node for the toolbar of a desktop window: a row of tool buttons. It shows a list of items, has a background colour, has a border colour.
 */
public class DesktopToolbar extends ComponentNode {
    public DesktopToolbar(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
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
