/*
 * Sets the list view node's capability flags: text, items, background colour and border colour all
 * answer true, and each override is final, so no subclass can turn one off.
 */
package icons;

/**
 * Canvas node for an Android list view: a scrolling list of items. It shows text, so it has a font, shows a list of items, has a background colour, has a border colour.
 */
public class AndroidListView extends ComponentNode {
    public AndroidListView(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
