/*
 * Writes a duration constraint as a generalDurationConstraint element under the parent, tagged
 * with the element's XMI id and common properties. A nested constraint child holding the text in
 * xmi.value is added only when the constraint property is set; otherwise the element has no such
 * child.
 */
package icons;

public class DurationConstraintWriter extends ElementWriter {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        return writeDurationConstraint(modelElement, parentElement, context);
    }

    /**
     * Write "durationconstraint" element
     */
    private XmlElement writeDurationConstraint(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement dc = parentElement.addElement("generalDurationConstraint");
        dc.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N
        WriterUtil.writeCommonProperties(modelElement, dc);

        // contents of a constraint
        String cont = modelElement.getModelPropertyAsString("constraint");  //NOI18N
        if (cont != null) {
            XmlElement e = dc.addElement("constraint");
            e.setAttribute("xmi.value", cont); //NOI18N
        }
        return dc;
    }
}
