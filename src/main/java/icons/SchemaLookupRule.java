/*
 * Rule whose repair queues a LookupFix for the target's schema name, under the 'schemaLookup'
 * property and the 'DBSchemaLookup' type, when the XML gives a non-empty name; conversion does
 * nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Registers a lookup fix for the schema attribute.
 */
public class SchemaLookupRule extends BaseRule {

    @Override
    public void apply(ModelElement2 target, XmlElement element,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        String name = readString("schema", xml, rule);
        // Null and empty names queue nothing.
        if (name != null && name.length() > 0) {
            rule.fixes.addFix(new LookupFix(name, target, "schemaLookup", "DBSchemaLookup"));
        }
    }
}
