/*
 * Configures a DiagramPropertyState from an XML element. It reads the diagram type and the
 * property, keeping the current property when that attribute is absent, then attaches numbering,
 * trailer and filter handlers built from the same element.
 */
package icons;

public abstract class DiagramPropertyHandler extends ConditionReader {

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        DiagramPropertyState st = (DiagramPropertyState) cond;
        st.setDiagramType(readValue(e, "diagramType", (String) null));
        st.setProperty(e.attribute("property", st.getProperty()));
        st.setNumbering(new CommonAttributeHandler(e));
        st.setTrailer(new ContainedElementHandler(e));
        st.setFilter(new ChildElementHandler(e));
    }

}
