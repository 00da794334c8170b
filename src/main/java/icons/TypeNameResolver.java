/*
 * Value mapping that renders the type attribute through AttributeTypeFormatter and leaves all
 * other attributes to the default mapping.
 */
package icons;

public class TypeNameResolver extends AbstractNameMapping {
    @Override
    protected String mapValue(NodeAttribute a, ModelElement2 me, String value, ModelRepository project) {
        String name = a.getName();
        if ("type".equals(name)) {
            value = AttributeTypeFormatter.formatAttribute(me, "type");
        } else {
            value = super.mapValue(a, me, value, project);
        }
        return value;
    }
}
