/*
 * Rule that starts out as InitialPseudoState and renames itself InitialNode when a transition of
 * exactly that name is seen. There is no result collection or element validation.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for InitialPseudoState elements; switches to InitialNode when the transition is named so.
 */
public class InitialNodeRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare( XmlElement ruleContext, ValidationContext vctx, ValidationResults results) {
        applyStateName( "InitialPseudoState" );
    }

    @Override
    public void applyStateIfMatch( TransitionInfo info, TransitionEndpoint ep, ValidationResults vctx ) {
        String name = info.getName();
        // Without a transition name the rule keeps InitialPseudoState.
        if( name == null )
            return;

        // Any other name, including InitialPseudoState itself, leaves the current state name as it
        // is.
        if (name.equals("InitialNode")) {
           applyStateName( "InitialNode" );
        }
        return;
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        return;
    }

}
