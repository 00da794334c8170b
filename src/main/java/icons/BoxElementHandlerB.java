/*
 * Creates ViewEndName elements, whose text BoxTextHandlerBase reads.
 */
package icons;

/**
 * Visio box elements B.
 */
public class BoxElementHandlerB extends BoxTextHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewEndName(type);
    }
}
