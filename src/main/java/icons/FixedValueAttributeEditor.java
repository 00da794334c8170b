/*
 * Attribute editor subclass that supplies the base class's addFixedAndValueSlots hook.
 */
package icons;

public class FixedValueAttributeEditor extends AttributeEditorBase
{
    @Override
    protected void addFixedAndValueSlots(XmlElement xel,
                                         ModelElement2 me,
                                         ParserContext ctx)
    {
        // The fixed slot is added before the value slot, and each call passes the same string for
        // both name arguments.
        addFixedSlot(xel, me, ctx, "fixed", "fixed");
        addValueSlot(xel, me, ctx, "value", "value");
    }
}
