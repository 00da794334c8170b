/*
 * Rule that only fixes the state name SendSignalAction during preparation, with empty result
 * collection and element validation.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for SendSignalAction elements.
 */
public class SendSignalActionRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        // Without an applyStateIfMatch override, transitions cannot rename this state.
        applyStateName("SendSignalAction");
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
