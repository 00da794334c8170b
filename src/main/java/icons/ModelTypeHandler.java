/*
 * Configures a ModelTypeTraversal from XML: model type, type list, direction, and the separator
 * from breakString, plus numbering, trailer and filter handlers built from the element.
 */
package icons;

 public abstract class ModelTypeHandler extends ConditionReader {

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        ModelTypeTraversal st = (ModelTypeTraversal) cond;
        // "type" and "modelType" set the same field, and each keeps the current value when absent.
        // Because "modelType" is read second, it wins when both are present.
        st.setModelType(e.attribute("type", st.getModelType()));
        st.setModelType(e.attribute("modelType", st.getModelType()));
        // modelTypes is replaced on every read, and null is passed to splitNames when the
        // attribute is absent.
        st.setModelTypes(splitNames(e.attribute("modelTypes", (String) null)));
        st.setDirection(e.attribute("direction", st.getDirection()));
        st.setNumbering(new CommonAttributeHandler(e));
        st.setSeparator(e.attribute("breakString", (String) null));
        st.setTrailer(new ContainedElementHandler(e));
        st.setFilter(new ChildElementHandler(e));
    }
}
