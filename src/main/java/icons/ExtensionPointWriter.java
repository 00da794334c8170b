/*
 * Writes an extension point as a UML:ExtensionPoint element with its XMI id and common properties;
 * ExtendWriter's extension point references use ids from the same context lookup.
 */
package icons;

public class ExtensionPointWriter extends ElementWriter {
    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        return writeExtensionPoint(modelElement, parentElement, context);
    }

    /**
     * Write "extensionpoint" element
     */
    private XmlElement writeExtensionPoint(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement ep = parentElement.addElement("UML:ExtensionPoint");
        ep.setAttribute("xmi.id", context.getXmiId(modelElement));

        WriterUtil.writeCommonProperties(modelElement, ep);

        return ep;
    }
}
