/*
 * After base reading, copies the shape's Text element into the element, which must be a
 * ViewMultiplicity.
 */
package icons;

public abstract class TextHandlerBase extends ChildHandlerBase {

    @Override
    protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
        super.readElement(prop, shape, parent);
        ((ViewMultiplicity) prop).setText(XmlUtils.getElementText(shape, "Text"));
    }
}
