/*
 * After the base initialisation, init passes the XML's useCaseDiagramId to
 * rule.fixes.setDiagramId; conversion and repair do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for useCaseDiagram.
 */
public class UseCaseDiagramRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    @Override
    public void init(XmlElement xml, ValidationContext context, RuleContext rule) {
        super.init(xml, context, rule);
        // The value read is passed on even when it is null.
        String id = readString("useCaseDiagramId", xml, rule);
        rule.fixes.setDiagramId(id);
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
