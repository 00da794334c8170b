package icons;

/**
 * Visio handlers for box elements with text.
 */
public abstract class BoxTextHandlerBase extends ChildHandlerBase {

    @Override
    protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
        // Subclasses must create ViewEndName elements, or the cast below fails.
        super.readElement(prop, shape, parent);
        ((ViewEndName) prop).setText(XmlUtils.getElementText(shape, "Text"));
    }
}
