/*
 * Marks its node as showing text, holding items and having background and border colours, through
 * final overrides; construction passes its arguments straight to ComponentNode.
 */
package icons;

/**
 * Canvas node for an iOS collection view: items laid out in cells. It shows text, so it has a font, shows a list of items, has a background colour, has a border colour.
 */
public class IOSCollectionView extends ComponentNode {
    public IOSCollectionView(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
