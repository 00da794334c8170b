/*
 * Resolves a TasifierMember that the base lookup misses by scanning the owner's children of that
 * type for the one whose numeric ID equals the XML 'tasifierId' attribute. The first match is
 * returned at once. Conversion and repair do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Lookup of the tasifier member
 */
public class TasifierMemberLookup extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement ele,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public ModelElement2 lookup(String id, String type, String key, XmlElement xml, ModelElement2 owner, ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
        ModelElement2 result = super.lookup(id, type, key, xml, owner, spec, property, context, rule);
        // Search the owner's members for the one with the stored tasifier ID.
        if (result == null && "TasifierMember".equals(type) && owner != null) {
            // A missing attribute yields -1, so a child then matches only if its numeric ID is -1.
            int npc = readInt("tasifierId", xml, -1);
            ModelElement2[] results = owner.toChildrenArray(type);
            if (null != results) {
                for (ModelElement2 el : results) {
                    // Each child must be a MetaModelElement for the cast to getNumericId.
                    if (((MetaModelElement) el).getNumericId() == npc) {
                        return el;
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
