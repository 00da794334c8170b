/*
 * Keeps the 'name' read from XML in init and exposes it through getName for DeployDependencyRule's
 * 'deploy' test. apply and repair both cast the element to Stereotype and pass its non-null base
 * name to addStereotype, apply with the conversion target and repair with the rule context.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for getting a stereotype name
 */
public class StereotypeNameRule extends BaseRule {
    private String name;

    @Override
    public void apply(ModelElement2 j, XmlElement xml, ConversionScope scope,
                      ConversionTarget target, Collection diagramMaps, Map diagramLookups) {
        String s = ((Stereotype) j).getBaseName();
        if (s != null) {
            addStereotype(s, target);
        }
    }

    @Override
    public void init(XmlElement xml, ValidationContext context, RuleContext rule) {
        name = readString("name", xml, rule);
    }

    public String getName() {
        return name;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        String s = ((Stereotype) target).getBaseName();
        if (s != null) {
            addStereotype(s, rule);
        }
    }
}
