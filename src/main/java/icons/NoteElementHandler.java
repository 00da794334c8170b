/*
 * Reads note shapes into NoteTextElement and copies the shape's Text element into it.
 */
package icons;

/**
 * Visio note element.
 */
public class NoteElementHandler extends ChildHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new NoteTextElement(type);
    }

    @Override
    protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
        super.readElement(prop, shape, parent);
        ((NoteTextElement) prop).setText(XmlUtils.getElementText(shape, "Text"));
    }
}
