/*
 * Writes a namespace node's declaration as attributes on an XML element, but only when the context
 * reports that the namespace URI is required.
 */
package icons;

public class XmlNamespaceAttributeHandler extends XmlAttributeHandler
{
	@Override
    public XmlElement writeNamespace(ModelElement2 model, XmlElement xml, XmlContext context)
	{
		XmlNamespaceNode theModel = (XmlNamespaceNode)model;
		String prefix = theModel.getPrefix();
		String namespaceUri = theModel.getNamespaceUri();
		String schemaLocation = theModel.getSchemaLocation();

		if (context.isNamespaceRequired(namespaceUri))
		{
			// A prefix "p" gives the attribute name "xmlns:p"; a null prefix gives plain "xmlns".
			String attrName = (prefix != null ? "xmlns:" + prefix : "xmlns");
			xml.setAttribute(attrName, namespaceUri);

			// A schema location is written only together with a prefix, as "p:schemaLocation";
			// with a null prefix it is dropped.
			if (prefix != null && schemaLocation != null)
			{
				xml.setAttribute(prefix + ":schemaLocation", schemaLocation);
			}
		}

		// Null is returned whether or not any attribute was written.
		return null;
	}
}
