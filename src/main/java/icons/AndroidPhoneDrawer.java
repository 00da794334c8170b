/*
 * Sets the drawer node's flags: it holds child controls and has background and border colours, and
 * the overrides are final, so subclasses keep these answers.
 */
package icons;

/**
 * Canvas node for the drawer of an Android phone: a panel sliding over the screen that holds controls. It holds other controls, has a background colour, has a border colour.
 */
public class AndroidPhoneDrawer extends ComponentNode {
    public AndroidPhoneDrawer(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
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
