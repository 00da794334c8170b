/*
 * Sets the toast node's flags to text and background colour only; it has no border-colour
 * override, so that flag keeps its inherited answer.
 */
package icons;

/**
 * Canvas node for an Android toast: a short message shown over the screen. It shows text, so it has a font, has a background colour.
 */
public class AndroidToasts extends ComponentNode {
    public AndroidToasts(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
}
