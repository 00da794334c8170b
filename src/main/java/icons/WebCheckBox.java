/*
 * Fixes two ComponentNode capability answers to true, bearing text and holding a value. Every
 * other answer, such as the colours, stays as ComponentNode gives it.
 */
package icons;

/**
 * Canvas node for a check box of a web page: a caption and whether it is checked. It shows text, so it has a font, holds a value the user sets.
 */
public class WebCheckBox extends ComponentNode {
    public WebCheckBox(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean isValueHolder() {
        return true;
    }
}
