/*
 * Answers ComponentNode's capability questions with fixed true values: it is an overlay, it bears
 * text, it has a format and it has a background colour. The methods are final, so subclasses can't
 * change these answers. Everything else, including how the answers are used, stays with
 * ComponentNode.
 */
package icons;

/**
 * Canvas node for a web annotation: a note pointing at a part of the wireframe. It is drawn over
 * the other components and carries text in a font of its own.
 */
public class WebAnnotation extends ComponentNode {
    public WebAnnotation(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isOverlay() {
        return true;
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean hasFormat() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }
}
