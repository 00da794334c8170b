/*
 * Rule for deployment targets that does no conversion or repair; DeployDependencyRule accepts it
 * as the to side of a dependency that becomes a Deployment.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for deployment targets
 */
public class DeploymentTargetRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        // None.
    }
}
