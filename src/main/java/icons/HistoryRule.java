/*
 * Rule for history pseudo-states that chooses its state name from the pseudoKind attribute of the
 * rule context during preparation. It collects no results and validates nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for history states; the pseudo kind decides between shallow and deep history.
 */
public class HistoryRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        // Only the exact value shallowHistory selects ShallowHistory. A missing, null or
        // differently spelled value, such as deepHistory or ShallowHistory, all yield DeepHistory.
        if( "shallowHistory".equals( readAttributeValue( "pseudoKind", ruleContext, results ) ) )
           applyStateName( "ShallowHistory" );
        else
          applyStateName("DeepHistory");
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
