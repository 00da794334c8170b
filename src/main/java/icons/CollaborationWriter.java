/*
 * Writes a collaboration as a UML:Collaboration element, then routes each child model element into
 * one of two containers. writeElement calls writeCollaboration for the element itself and adds
 * diagram information. It then hands every child to writeChild: combined fragments and interaction
 * occurrences go under UML:Collaboration.interaction, and everything else goes under
 * UML:Namespace.ownedElement.
 */
package icons;

public class CollaborationWriter extends ElementWriter implements CollaborationModelTypes, DiagramAware {


    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement name2 = writeCollaboration(modelElement, parentElement, context);

        writeDiagramInfo(name2);

        // Model elements
        ModelElement2[] mes = context.getChildren(modelElement);
        // A null child array counts as zero children, so neither container element is created.
        int k = (mes == null) ? 0 : mes.length;

        ModelElement2 me;
        XmlElement subParent;
        if (k > 0) {
            for (int i = 0; i < k; i++) {
                me = mes[i];

                String type = me.getModelType();
                // Routing is by model type string; for example, a child of type CombinedFragment
                // lands in the interaction container.
                if ("CombinedFragment".equals(type) || "InteractionOccurrence".equals(type)) {
                    subParent = XmlHelper.getOrAddElement(name2, "UML:Collaboration.interaction"); //NOI18N
                    writeChild(me, subParent, context);
                } else {
                    subParent = XmlHelper.getOrAddElement(name2, "UML:Namespace.ownedElement"); //NOI18N
                    writeChild(me, subParent, context);
                }
            }
        }
        return name2;
    }

    /**
     * write base infos of a collaboration
     */
    private XmlElement writeCollaboration(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement myElem = parentElement.addElement("UML:Collaboration");  //NOI18N
        myElem.setAttribute("xmi.id", context.getXmiId(modelElement)); //NOI18N

        WriterUtil.writeCommonProperties(modelElement, myElem);

        // collaboration type writing
        XmlElement type = XmlHelper.getExtension(myElem).addElement("modelType");

        type.setAttribute("xmi.value", modelElement.getModelType());

        // The optional type property goes into the extension beside modelType, which is written
        // for every collaboration.
        String ctype = modelElement.getModelPropertyAsString("type");  //NOI18N

        if (ctype != null) {
            XmlElement e = XmlHelper.getExtension(myElem).addElement("type");
            e.setAttribute("xmi.value", ctype);  //NOI18N
        }
        return myElem;
    }
}
