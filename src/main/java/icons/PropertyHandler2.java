/*
 * Configures a RelatedElementState from XML. It reads the property, keeping the current value when
 * absent, takes the separator from breakString, and attaches numbering, trailer and filter
 * handlers built from the element.
 */
package icons;

public abstract class PropertyHandler2 extends ConditionReader {

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        RelatedElementState st = (RelatedElementState) cond;
        st.setProperty(e.attribute("property", st.getProperty()));
        st.setNumbering(new CommonAttributeHandler(e));
        st.setSeparator(e.attribute("breakString", (String) null));
        st.setTrailer(new ContainedElementHandler(e));
        st.setFilter(new ChildElementHandler(e));
    }

}
