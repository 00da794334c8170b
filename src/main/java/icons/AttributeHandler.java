/*
 * Reads an attribute shape and fills its name, key flags and type from rows of the shape's User
 * section.
 */
package icons;

public class AttributeHandler extends ChildHandlerBase {
    @Override
    protected ModelElement createElement(ElementType type) {
        return new AttributeElement(type);
    }

    @Override
    protected void readElement(ModelElement prop, XmlElement shape, ModelElement parent) {
        super.readElement(prop, shape, parent);

        AttributeElement attribute = (AttributeElement) prop;
        // The primary key flag is set only from this master name and is never cleared here.
        if ("Primary Key Attribute".equals(prop.getMasterName())) {
            attribute.setPrimaryKey(true);
        }

        XmlElement attributeDets = XmlUtils.findNamedChild(shape, "Section", "User");
        if (attributeDets != null) {
            XmlElement attributeName = XmlUtils.findNamedChild(attributeDets, "Row", "AttributeName");
            if (attributeName != null) {
                // A missing Value keeps the current name, a missing ForeignKey value reads as
                // false, and a missing type value reads as null.
                attribute.setName(XmlUtils.getStringValue(attributeName, "Value", attribute.getName()));
            }

            XmlElement foreign = XmlUtils.findNamedChild(attributeDets, "Row", "ForeignKey");
            if (foreign != null) {
                attribute.setForeignKey(XmlUtils.getBooleanValue(foreign, "Value", false));
            }

            XmlElement typeDef = XmlUtils.findNamedChild(attributeDets, "Row", "AttributeType");
            if (typeDef != null) {
                attribute.setAttributeType(XmlUtils.getStringValue(typeDef, "Value", null));
            }
        }
    }
}
