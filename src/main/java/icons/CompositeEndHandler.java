/*
 * Reads an end name connection like its base handler, then sets its aggregation to Composited.
 */
package icons;

public class CompositeEndHandler extends EndNameHandler {

    @Override
    protected void readElement(ModelElement value, XmlElement shape, ModelElement typeElem) {
        super.readElement(value, shape, typeElem);
        ((ViewConnection) value).setAggregation("Composited");
    }
}
