/*
 * Reads value shapes into ValueElement and, after base reading, stores the shape's text on it
 * without a null check.
 */
package icons;

/**
 * Handler for value elements.
 */
public class ValueHandler extends ChildHandlerBase {

    @Override
    protected ModelElement createElement(ElementType elementType) {
        return new ValueElement(elementType);
    }

    @Override
    protected void readElement(ModelElement value, XmlElement shape, ModelElement typeElem) {
        super.readElement(value, shape, typeElem);
        ((ValueElement) value).setText(XmlUtils.getShapeText(shape));
    }
}
