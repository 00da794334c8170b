/*
 * Writes an interface as a UML:Interface element with its XMI id and common properties only,
 * without children.
 */
package icons;

public class InterfaceWriter extends ElementWriter {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement myElem = parentElement.addElement("UML:Interface");
        myElem.setAttribute("xmi.id", context.getXmiId(modelElement)); //NOI18N

        WriterUtil.writeCommonProperties(modelElement, myElem);

        return myElem;
    }    
}
