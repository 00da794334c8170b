/*
 * Creates ViewMultiplicity elements, whose text TextHandlerBase reads from the shape.
 */
package icons;

/**
 * Visio text elements B.
 */
public class TextElementHandlerB extends TextHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewMultiplicity(type);
    }
}
