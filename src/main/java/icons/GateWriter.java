/*
 * Writes a gate as a gate element holding its XMI id and common properties, adding no children.
 */
package icons;

public class GateWriter extends ElementWriter implements DiagramAware {


    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        XmlElement name2 = parentElement.addElement("gate");
        name2.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N
        WriterUtil.writeCommonProperties(modelElement, name2);
        return name2;
    }
}
