/*
 * Writes a graphic shape as a graphicShape element with its XMI id and common properties and
 * nothing nested inside.
 */
package icons;

public class GraphicShapeWriter extends ElementWriter {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement name2 = parentElement.addElement("graphicShape"); //NOI18N
        name2.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N
        WriterUtil.writeCommonProperties(modelElement, name2);
        return name2;
    }
}
