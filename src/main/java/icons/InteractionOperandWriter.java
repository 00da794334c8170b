/*
 * Writes an interaction operand as an interactionOperand element with its id, common properties
 * and diagram information. If the operand has a guard, three of the guard's properties are copied
 * onto the operand element as attributes. Any messages are listed by XMI id under a messages
 * child.
 */
package icons;

import java.util.Iterator;

public class InteractionOperandWriter extends ElementWriter implements CollaborationModelTypes, DiagramAware {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement name2 = writeOperand(modelElement, parentElement, context);
        writeDiagramInfo(name2);

        ModelElement2 prop;

        // guard attributes if it exists
        prop = modelElement.getModelPropertyAsCompositeMetaModelElement("guard"); //NOI18N
        if (prop != null) {
            // Guard values become attributes of the operand itself: constraint as constraints,
            // maxint as max and minint as min. The guard element itself is not written here.
            name2.setAttribute("constraints", prop.getModelPropertyAsString("constraint")); //NOI18N
            name2.setAttribute("max", prop.getModelPropertyAsString("maxint")); //NOI18N
            name2.setAttribute("min", prop.getModelPropertyAsString("minint")); //NOI18N
        }

        // messages subelement if it exists
        SlotList messages = modelElement.getModelPropertyAsMetaModelElementCollection("messages"); //NOI18N
        // The messages container is added only for a non-empty collection, and each entry is a
        // reference by id.
        if ((messages != null) && (messages.metaModelElementCount() > 0)) {
            XmlElement mifName = name2.addElement("messages"); //NOI18N
            Iterator it = messages.metaModelElementIterator();
            XmlElement exm = null;
            while (it.hasNext()) {
                ModelElement2 me = (ModelElement2) it.next();
                exm = mifName.addElement("message"); //NOI18N
                exm.setAttribute("xmi.value", context.getXmiId(me)); //NOI18N
            }
        }
        return name2;
    }

    private XmlElement writeOperand(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        XmlElement name2 = parentElement.addElement("interactionOperand");  //NOI18N
        name2.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N
        WriterUtil.writeCommonProperties(modelElement, name2);
        return name2;
    }
}
