/*
 * Turns a Dependency rule into a Deployment rule when, under version 6.2.1, one of its stereotypes
 * resolves to the 'deploy' stereotype and its from/to rules are of matching kinds. init reads the
 * stereotype and end names from XML and sets the type to Dependency. check resolves those names
 * through the RuleRegistry and may switch the type to Deployment and set isDeployment. repair then
 * renames the relationship's from and to ends, so init must run before check, and check before
 * repair.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule that turns "deploy" dependencies into deployments
 */
public class DeployDependencyRule extends BaseRule {
    /**
     * Rule names read from the 'stereotypes' element; each is resolved in the registry by check.
     */
    private String[] stereotypes = null;
    private String fromName = null;
    private String toName = null;
    /**
     * Set only by check; repair does nothing while it is false.
     */
    private boolean isDeployment = false;

    @Override
    public void apply(ModelElement2 target, XmlElement element,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    /**
     * Reads the stereotypes and the from/to names.
     */
    @Override
    public void init(XmlElement xml, ValidationContext context, RuleContext rule) {
        // Every init resets the type to Dependency, so the Deployment type holds only after check
        // has run again.
        setType("Dependency");
        stereotypes = readStrings("stereotypes", xml);
        fromName = readAttr("from", xml);
        toName = readAttr("to", xml);

    }

    @Override
    public void check(ValidationContext context, RuleContext rule) {

        // Only for version 6.2.1.
        if (!rule.supportsVersion("6.2.1")) return;

        // Nothing to do without stereotypes or from/to names.
        if (stereotypes == null || stereotypes.length <= 0 || fromName == null || toName == null) {
            return;
        }

        // We must find a 'deploy' stereotype.
        RuleRegistry registry = context.getRules();
        boolean deploy = false;
        // Any one stereotype whose registered rule is a StereotypeNameRule named 'deploy' is
        // enough; a null rule fails the instanceof test and is skipped.
        for (int i = 0, length = stereotypes.length; i < length; i++) {
            BaseRule r = registry.getRule(stereotypes[i]);
            if (r instanceof StereotypeNameRule && "deploy".equals(((StereotypeNameRule) r).getName())) {
                deploy = true;
                break;
            }
        }
        if (!deploy) {
            return;
        }

        // Lookup the from and to rules; for matching kinds
        // the type becomes a deployment.
        boolean dodeploy = false;
        BaseRule from = registry.getRule(fromName);
        BaseRule to = registry.getRule(toName);
        // Allowed pairs are node, artifact or component to a deployment target, and component to
        // component; e.g. a NodeRule to a DeploymentTargetRule gives a Deployment, while a
        // NodeRule to a ComponentRule stays a Dependency.
        if (to instanceof DeploymentTargetRule) {
            if (from instanceof NodeRule || from instanceof ArtifactRule || from instanceof ComponentRule) {
                dodeploy = true;
            }
        } else if (to instanceof ComponentRule) {
            if (from instanceof ComponentRule) {
                dodeploy = true;
            }
        }
        if (dodeploy) {
            setType("Deployment");
            isDeployment = true;
        }
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        if (isDeployment) {
            RelationshipEnd fromEnd = null, toEnd = null;
            RelationshipEnd[] ends = context.getEnds(target);
            // A null ends array counts as zero ends, so the loop is skipped and nothing is
            // renamed.
            int vCount = ends == null ? 0 : ends.length;
            RelationshipEnd e = null;
            for (int i = 0; i < vCount; i++) {
                e = ends[i];
                // If several ends share a name, the last one in the array wins.
                if ("from".equals(e.getName())) {
                    fromEnd = e;
                }
                else if ("to".equals(e.getName())) {
                    toEnd = e;
                }
            }
            Relationship r = (Relationship) target;
            // Both ends must be found; the 'from' end then takes toName and the 'to' end takes
            // fromName.
            if (fromEnd != null && toEnd != null) {
                fromEnd.setName(toName);
                toEnd.setName(fromName);
            }
        }
    }
}
