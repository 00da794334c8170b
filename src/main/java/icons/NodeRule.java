/*
 * A conversion rule for node elements whose apply and repair hooks both leave the element and its
 * XML unchanged.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for nodes
 */
public class NodeRule extends BaseRule {
    /**
     * Only its class matters: DeployDependencyRule checks instanceof NodeRule.
     */
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    /**
     * No repair is made, and validation findings on nodes are left as they are.
     */
    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
