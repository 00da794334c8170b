package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for any element with an ID and name
 */
public class IdNameRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    /**
     * Registers the ID/name pair at init, before any repair runs.
     */
    @Override
    public void init(XmlElement xml, ValidationContext context, RuleContext rule) {
        super.init(xml, context, rule);
        // Raw attribute reads; a missing attribute yields null.
        String id = xml.getAttribute("id", (String) null);
        String name = xml.getAttribute("name", (String) null);

        // Only valid for when both an ID and name phrase is provided.  Otherwise we will skip it.
        if (id != null && name != null) {
            rule.fixes.addIdName(id, name);
        }
    }

    @Override
    public void repair(XmlElement ele, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
