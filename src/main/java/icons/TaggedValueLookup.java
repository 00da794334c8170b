/*
 * For DefaultTaggedValue lookups the base lookup cannot resolve, falls back to searching the
 * owner's children of that type for the first one whose name equals the XML 'name' attribute.
 * Conversion and repair do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Lookup of the default tagged values of an owner by name
 */
public class TaggedValueLookup extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement ele,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public ModelElement2 lookup(String id, String type, String key, XmlElement xml, ModelElement2 owner, ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
        ModelElement2 result = super.lookup(id, type, key, xml, owner, spec, property, context, rule);
        if (result == null && "DefaultTaggedValue".equals(type)) {
            // The match uses the 'name' attribute rather than the key argument; with no name or no
            // owner the result stays null.
            String key2 = readString("name", xml, rule);
            if (key2 != null && owner != null) {
                Iterator i = owner.childIterator(type);
                while (i.hasNext()) {
                    // Each child of this type must be a TaggedValue for the cast, and the name
                    // comparison is case-sensitive.
                    TaggedValue value = (TaggedValue) i.next();
                    if (key2.equals(value.getName())) {
                        result = value;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
