/*
 * Writes a value node's value as the element's "value" attribute.
 */
package icons;

public class XmlValueAttributeHandler extends XmlAttributeHandler
{
	@Override
    protected void writeValueAttribute(ModelElement2 model, XmlElement xml, XmlContext context)
	{
    	// The cast throws ClassCastException unless the model is an XmlValueNode.
    	super.writeAttribute(xml, "value", ((XmlValueNode)model).getValue());
	}
}
