/*
 * Rule that only sets the state name Choice in prepare. It collects no results and performs no
 * element validation.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for Choice elements.
 */
public class ChoiceRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        // No applyStateIfMatch override exists here, so transitions never rename the state.
        applyStateName("Choice");
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
