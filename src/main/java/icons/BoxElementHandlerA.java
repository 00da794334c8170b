/*
 * Creates ViewEndName elements, whose text BoxTextHandlerBase reads.
 */
package icons;

/**
 * Visio box elements A.
 */
public class BoxElementHandlerA extends BoxTextHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewEndName(type);
    }
}
