/*
 * Canvas node kind for a web radio button. The two final overrides mark it as text-bearing and as
 * a value holder, and subclasses cannot change either.
 */
package icons;

/**
 * Canvas node for a radio button of a web page: a caption and whether it is chosen. It shows text, so it has a font, holds a value the user sets.
 */
public class WebRadioButton2 extends ComponentNode {
    public WebRadioButton2(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
