/*
 * Reads shapes into GenericElement instances using the base child handling.
 */
package icons;

public class GenericElementHandler extends ChildHandlerBase {

    @Override
    protected ModelElement createElement(ElementType elementType) {
        return new GenericElement(elementType);
    }
}
