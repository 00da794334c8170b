/*
 * Repair reads three XML attributes and queues one LookupFix for each non-empty one: schema
 * through DBSchemaLookup, and both tablespace and primary key tablespace through
 * DBTablespaceLookup under their own property names. Conversion does nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Registers lookup fixes for the schema, tablespace and primary key tablespace attributes.
 */
public class TableStorageRule extends BaseRule {

    @Override
    public void apply(ModelElement2 target, XmlElement element,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        String name = readString("schema", xml, rule);
        if (name != null && name.length() > 0) {
            rule.fixes.addFix(new LookupFix(name, target, "schemaLookup", "DBSchemaLookup"));
        }
        // The name variable is reused, but each attribute is checked on its own, so a missing
        // schema does not stop the tablespace lookups.
        name = readString("tablespace", xml, rule);
        if (name != null && name.length() > 0) {
            rule.fixes.addFix(new LookupFix(name, target, "tablespaceLookup", "DBTablespaceLookup"));
        }
        name = readString("primaryKeyTablespace", xml, rule);
        if (name != null && name.length() > 0) {
            rule.fixes.addFix(new LookupFix(name, target, "primaryKeyTablespaceLookup", "DBTablespaceLookup"));
        }
    }
}
