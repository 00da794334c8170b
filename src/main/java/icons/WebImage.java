package icons;

/**
 * Canvas node for a web image: a picture that can be resized freely and has a border colour.
 */
public class WebImage extends ComponentNode {
    public WebImage(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isFixedSize() {
        return false;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
