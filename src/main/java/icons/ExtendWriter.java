/*
 * Writes an extend relationship as a UML:Extend element. writeExtend sets the id and common
 * properties and records the source element as base and the target as extension, both by XMI id.
 * It then appends the optional condition and extension point children. Each optional child is
 * emitted only when its property is present, so a plain extend yields just the element and its two
 * references.
 */
package icons;

public class ExtendWriter extends ElementWriter {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        return writeExtend(modelElement, parentElement, context);
    }

    /**
     * Write an "extend" element
     */
    private XmlElement writeExtend(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        XmlElement myElem = parentElement.addElement("UML:Extend");

        myElem.setAttribute("xmi.id", context.getXmiId(modelElement));

        WriterUtil.writeCommonProperties(modelElement, myElem);

        // The element must be an ExtendRelationship; any other type throws ClassCastException here.
        ExtendRelationship extModel = (ExtendRelationship) modelElement;
        ModelElement2 base = extModel.getFromModelElement();
        ModelElement2 ext = extModel.getToModelElement();
        // The from-element maps to base and the to-element maps to extension; swapping these
        // reverses the relationship in the output.
        myElem.setAttribute("base", context.getXmiId(base)); //NOI18N
        myElem.setAttribute("extension", context.getXmiId(ext)); //NOI18N

        writeCondition(modelElement, myElem, context);
        writeExtensionPoint(modelElement, myElem, context);

        return myElem;
    }

    /**
     * Write the "extend" element condition property
     */
    private void writeCondition(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        ModelProperty cond = modelElement.getModelPropertyByName("condition"); //NOI18N
        if (cond != null) {
            XmlElement condElem = parentElement.addElement("UML:Extend.condition"); //NOI18N
            XmlElement m = condElem.addElement("UML:BooleanExpression");     //NOI18N
            // The expression id is derived from the owner's id. For example, an extend with id x1
            // gives x1_condition, which keeps it distinct from the owner.
            m.setAttribute("xmi.id", context.getXmiId(modelElement) + "_condition"); //NOI18N
            m.setAttribute("body", cond.getValueAsString()); //NOI18N
            condElem.addChild(m);
        }
    }

    /**
     * Write "extend" element's extensionpoint to it
     */
    private XmlElement writeExtensionPoint(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        ModelElement2 ep = modelElement.getModelPropertyAsCompositeMetaModelElement("extensionPoint"); //NOI18N

        if (ep != null) {
            XmlElement e = parentElement.addElement("UML:Extend.extensionPoint"); //NOI18N
            XmlElement m = e.addElement("UML:ExtensionPoint");                   //NOI18N
            // The extension point is referenced by xmi.idref rather than written again.
            m.setAttribute("xmi.idref", context.getXmiId(ep)); //NOI18N
            e.addChild(m);
            return e;
        }

        return null;
    }
    
}
