/*
 * Keeps a picture node's alignment as a string property and reports itself as freely resizable
 * with a border colour. Both answers are final.
 */
package icons;

/**
 * Canvas node for a web image: a picture that can be resized freely and has a border colour.
 */
public class WebImage extends ComponentNode {
    public WebImage(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    /**
     * Where the picture sits in the node's area (the SwingConstants value, such as 1 for the
     * top); the shape lays the picture out by it.
     */
    public void setAlignment(int alignment) {
        // The alignment is stored as decimal text; for example CENTER (0) is stored as "0", and
        // WebImageShape parses it back. A change is fired only when the stored text differs, so
        // repeated calls with the same value notify nobody.
        String value = String.valueOf(alignment);
        if (!value.equals(getPropertyValue("alignment"))) {
            setPropertyValue("alignment", value);
            firePropertyChanged("alignment");
        }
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
