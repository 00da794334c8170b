/*
 * When BaseRule's lookup finds nothing and the owner is a TaggedValueDefinitionContainer, falls
 * back to the owner's TaggedValueDefinition child named by the key; conversion and repair do
 * nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Lookup of the tagged value definition model
 */
public class TaggedValueDefinitionRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement ele,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public ModelElement2 lookup(String id, String type, String key, XmlElement xml, ModelElement2 owner, ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
        ModelElement2 result = super.lookup(id, type, key, xml, owner, spec, property, context, rule);
        // The instanceof test also rejects a null owner, so no separate null check is needed
        // before getChildByName.
        if (result == null && owner instanceof TaggedValueDefinitionContainer) {
            result = owner.getChildByName("TaggedValueDefinition", key);
        }
        return result;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
