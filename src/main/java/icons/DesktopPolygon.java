/*
 * Component node for a desktop polygon. Both colour queries are final and return true, so no
 * subclass can turn off its background or border colour.
 */
package icons;

/**
 * Canvas node for a polygon drawn on a desktop window: its fill and outline. It has a background colour, has a border colour.
 */
public class DesktopPolygon extends ComponentNode {
    public DesktopPolygon(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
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
