/*
 * Component node for a desktop line. The final override fixes hasBorderColor to true for it and
 * every subclass.
 */
package icons;

/**
 * Canvas node for a line drawn on a desktop window: only its stroke. It has a border colour.
 */
public class DesktopLine extends ComponentNode {
    public DesktopLine(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
