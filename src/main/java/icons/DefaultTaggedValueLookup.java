/*
 * Finds a DefaultTaggedValueContainer by its base type when the generic lookup in BaseRule returns
 * nothing, and refreshes a container during repair. The baseType value is read from the XML. The
 * search covers the owner's children of that type, or every element of that type in the repository
 * when there is no owner. The first container whose base type equals the value is returned.
 */
package icons;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Lookup the default tagged value container
 */
public class DefaultTaggedValueLookup extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement ele,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
    }

    @Override
    public ModelElement2 lookup(String id, String type, String key, XmlElement xml, ModelElement2 owner, ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
        ModelElement2 result = super.lookup(id, type, key, xml, owner, spec, property, context, rule);
        // Only the container type gets the fallback; any other type returns the base result, which
        // may be null.
        if (result == null && "DefaultTaggedValueContainer".equals(type)) {
            String baseType = readString("baseType", xml, rule);
            if (baseType != null) {
                if (owner != null) {
                    Iterator i = owner.childIterator(type);
                    while (i.hasNext()) {
                        // The cast requires each child of this type to be a TaggedValueContainer.
                        TaggedValueContainer e = (TaggedValueContainer) i.next();
                        if (baseType.equals(e.getBaseType())) {
                            result = e;
                            break;
                        }
                    }
                } else {
                    Iterator i = rule.getRepository().elementsOfType(type);
                    while (i.hasNext()) {
                        TaggedValueContainer e = (TaggedValueContainer) i.next();
                        // The repository iteration also skips null entries before comparing base
                        // types.
                        if (e != null && baseType.equals(e.getBaseType())) {
                            result = e;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        // The container is refreshed only when rule.fixes.register accepts the target.
        if (rule.fixes.register(target)) {
            TaggedValueContainer container = (TaggedValueContainer) target;
            container.refresh();
        }
    }
}
