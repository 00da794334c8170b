/*
 * Copies the shape's text into the text property after base reading, with no null check.
 */
package icons;

public class SimpleNameHandler extends ChildHandlerBase {

    @Override
    protected void readElement(ModelElement value, XmlElement shape, ModelElement typeElem) {
        super.readElement(value, shape, typeElem);
        value.setModelPropertyAsString("text", XmlUtils.getShapeText(shape));
    }
}
