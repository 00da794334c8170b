/*
 * Writes a TypeModifiers element's abstract, block, final and mixed values as XML attributes;
 * block and final go through the list writer with a single-space string.
 */
package icons;

public class ModifiersWriter extends ElementWriter
{
    @Override
    protected void writeAttributes(ModelElement2 element, XmlElement xmlElement, XmlContext ctx)
    {
        TypeModifiers modifiers = (TypeModifiers) element;
        super.writeAttribute(xmlElement, "abstract", modifiers.getAbstract());
        super.writeListAttribute(xmlElement, "block", modifiers.getBlock(), " ", ctx);
        super.writeListAttribute(xmlElement, "final", modifiers.getFinal(), " ", ctx);
        super.writeAttribute(xmlElement, "mixed", modifiers.getMixed());
    }
}
