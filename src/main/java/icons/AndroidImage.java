package icons;

/**
 * Canvas node for an Android image: a picture that can be resized freely, with a border. It has a border colour.
 */
public class AndroidImage extends ComponentNode {
    public AndroidImage(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
