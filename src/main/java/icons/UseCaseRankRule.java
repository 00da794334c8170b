/*
 * Repair applies a use case's rank in one of two ways, chosen by version. From 7.0.0 it maps the
 * XML rank label to a number through EnumLabels, sets it on the UseCase target and ensures the
 * UseCase stereotype. Before that it queues a UseCaseRankFix with the raw rank and the target's
 * owner.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for updating the use case rank
 */
public class UseCaseRankRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        if (isVersionAtLeast7(rule)) {
            UseCase uc = (UseCase) target;
            String rank = readString("rank", xml, rule);
            if (rank != null) {
                Integer numericRank = EnumLabels.find("UseCase", "ucRank", rank);
                // A label that EnumLabels cannot find gives null and leaves the rank unchanged.
                if (numericRank != null) {
                    uc.setRank(numericRank.intValue());
                }
            }

            // The flag is switched off while the stereotype is added and restored afterwards.
            boolean shared = RuntimeFlags.isRegistryEmpty();
            try {
                RuntimeFlags.refreshRegistry(false);
                uc.getStereotypeHolder().ensureHasStereotype("UseCase", context.getProject());
            } finally {
                // The earlier value is put back in a finally block, so it is restored even if
                // ensureHasStereotype throws.
                RuntimeFlags.refreshRegistry(shared);
            }
        } else {
            // Older versions read the rank with readAttr rather than readString and hand the
            // UseCase owner, not the target, to the queued fix.
            String rank = readAttr("rank", xml);
            if (rank != null) {
                UseCaseRankFix fix = new UseCaseRankFix(rank, (UseCase) target.getOwnerAsMetaModelElement());
                rule.fixes.addFix(fix);
            }
        }
    }

    static public boolean isVersionAtLeast7(RuleContext rule) {
        return rule.supportsVersion("7.0.0");
    }
}
