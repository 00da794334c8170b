/*
 * Setter that writes a typed element's type from the node's type and typeModifier attributes
 * together, falling back to the element's current value for either one that is missing.
 */
package icons;

public class TypeSetter extends AbstractElementSetter {

    @Override
    protected void applyValue(String value, ModelProperty p, NodeAttribute na) {
        String name = p.getName();
        if ("type".equals(name)) {
            TreeElement te = na.getElement();
            TypedElement me = (TypedElement) te.getModelElement();
            NodeAttribute attr = te.getAttribute("type");
            String typeName;
            // Reading both attributes, with the model as fallback, keeps a node that changes only
            // one of them from losing the other when both are passed to setAttribute.
            if (attr == null) {
                typeName = me.getType();
            } else {
                typeName = attr.getValue();
            }
            String typeModifier;
            attr = te.getAttribute("typeModifier");
            if (attr == null) {
                typeModifier = me.getTypeModifier();
            } else {
                typeModifier = attr.getValue();
            }

            AttributeTypeFormatter.setAttribute(me, typeName, typeModifier, "type");
        } else {
            super.applyValue(value, p, na);
        }
    }
}
