/*
 * Writes a guard as a UML:Guard element. Its nested UML:Guard.expression holds a
 * UML:BooleanExpression whose body is the text of the expression property.
 */
package icons;

public class GuardWriter extends ElementWriter {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        return writeGuard(modelElement, parentElement, context);
    }

    private XmlElement writeGuard(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        String id = context.getXmiId(modelElement);

        XmlElement guard = parentElement.addElement("UML:Guard");    //NOI18N
        guard.setAttribute("xmi.id", id); //NOI18N
        WriterUtil.writeCommonProperties(modelElement, guard);

        ModelProperty guardExpression = modelElement.getModelPropertyByName("expression"); //NOI18N

        XmlElement expression = guard.addElement("UML:Guard.expression").addElement("UML:BooleanExpression"); //NOI18N
        // The expression id is the guard id plus a suffix; for example, guard id g1 yields
        // g1_expression, so one id lookup serves both.
        expression.setAttribute("xmi.id", id + "_expression");  //NOI18N
        expression.setAttribute("body", guardExpression.getValueAsString());  //NOI18N

        return guard;
    }
}
