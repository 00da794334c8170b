/*
 * Answers ComponentNode's capability questions with fixed values: it contains other nodes, it can
 * be resized freely because its size is not fixed, and it has background and border colours. All
 * four answers are final, so subclasses can't change them.
 */
package icons;

/**
 * Canvas node for a web browser window: a frame holding the page's components, with its own
 * background and border colours.
 */
public class WebBrowser extends ComponentNode {
    public WebBrowser(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    @Override
    public final boolean isFixedSize() {
        return false;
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
