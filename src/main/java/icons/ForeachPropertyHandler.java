/*
 * Configures a ForeachPropertyState from an XML element. It reads the property, keeping the
 * current value when absent, takes the separator from breakString, and attaches numbering, trailer
 * and filter handlers.
 */
package icons;

public abstract class ForeachPropertyHandler extends ConditionReader {

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        ForeachPropertyState st = (ForeachPropertyState) cond;
        st.setProperty(e.attribute("property", st.getProperty()));
        st.setNumbering(new CommonAttributeHandler(e));
        st.setSeparator(e.attribute("breakString", (String) null));
        st.setTrailer(new ContainedElementHandler(e));
        st.setFilter(new ChildElementHandler(e));
    }

}
