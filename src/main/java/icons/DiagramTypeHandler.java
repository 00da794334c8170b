/*
 * Configures a DiagramTypeSelector from an XML element: the optional diagramType attribute, plus
 * numbering, trailer and filter handlers built from that element.
 */
package icons;

public abstract class DiagramTypeHandler extends ElementFactoryBase {

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        DiagramTypeSelector st = (DiagramTypeSelector) cond;
        st.setDiagramType(readValue(e, "diagramType", (String) null));
        st.setNumbering(new CommonAttributeHandler(e));
        st.setTrailer(new ContainedElementHandler(e));
        st.setFilter(new ChildElementHandler(e));
    }

}
