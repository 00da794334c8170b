/*
 * Fixes three ComponentNode capability answers to true: it bears text, it has a background colour
 * and it has a border colour. The other answers stay as ComponentNode gives them, and final keeps
 * subclasses from changing these three.
 */
package icons;

/**
 * Canvas node for a push button of a web page, with its caption. It shows text, so it has a font, has a background colour, has a border colour.
 */
public class WebButton extends ComponentNode {
    public WebButton(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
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
