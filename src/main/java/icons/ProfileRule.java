/*
 * Rule that queues a ProfileFix for the repaired profile and its XML element, only when the
 * context supports version 6.2.0; conversion does nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule that registers a profile fix for version 6.2.0
 */
public class ProfileRule extends BaseRule {
    @Override
    public void apply(ModelElement2 target, XmlElement xml,
                      ConversionScope scope, ConversionTarget peer, Collection diagramLookups,
                      Map diagramMaps) {
        // None.
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        if (rule.supportsVersion("6.2.0")) {
            // The target must be a ProfileElement, or the cast throws ClassCastException.
            ProfileElement profile = (ProfileElement) target;
            rule.fixes.addFix(new ProfileFix(profile, xml));
        }
    }
}
