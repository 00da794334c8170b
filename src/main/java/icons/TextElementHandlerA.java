/*
 * Creates ViewMultiplicity elements, whose text TextHandlerBase reads from the shape.
 */
package icons;

/**
 * Visio text elements A.
 */
public class TextElementHandlerA extends TextHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewMultiplicity(type);
    }
}
