/*
 * Rule that names its state ActivityAction in prepare and switches to State2 when a transition
 * named exactly State2 is seen. Validation is delegated to StateActivityRule.applyModelProperties,
 * so doActivity, entry, exit and deferrable-event handling is shared with State2 elements.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for ActivityAction elements; switches to State2 when the transition is named so.
 */
public class ActivityActionRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        applyStateName("ActivityAction");
    }

    @Override
    public void applyStateIfMatch( TransitionInfo info, TransitionEndpoint ep, ValidationResults vctx ) {
        String name = info.getName();
        // A transition without a name keeps the current state name.
        if( name == null )
            return;

        if (name.equals("State2")) {
           applyStateName( "State2" );
        }
        return;
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
                                          ValidationContext version, ValidationResults results) {
        // Passing this rule lets the shared static helper resolve properties through this rule's
        // own resolveProperty.
        StateActivityRule.applyModelProperties(xnode, newElement, version, results, this);
    }

}
