/*
 * Validation rule that tags its element with the state name AcceptEventAction during preparation.
 * When validating, it resolves the deferrableEvents property of an AcceptEventElement and uses
 * that list's first entry as the action's trigger. collectResults adds nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for AcceptEventAction elements.
 */
public class AcceptEventActionRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        applyStateName("AcceptEventAction");
    }

    /**
     * Uses the first of the deferrable events as the trigger of the action.
     */
    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
        if (newElement instanceof AcceptEventElement) {
            AcceptEventElement aea = (AcceptEventElement) newElement;
            // The property is looked up before resolving so that resolveProperty knows which model
            // property the XML value belongs to.
            ModelProperty property = newElement.getModelPropertyByName( "deferrableEvents" );

            ModelElement2 deferrableEvents = resolveProperty("deferrableEvents",
                xnode, version, results, property);

            // Only a ListProperty result is read; a single element or nothing leaves the trigger
            // unset.
            if (deferrableEvents != null && deferrableEvents instanceof ListProperty) {
                ModelElement2[] children = deferrableEvents.toChildrenArray();

                // If the list is empty or its first entry is not an EventReference, no trigger is
                // set, even when later entries are references.
                if (children != null && children.length > 0 && children[0] instanceof EventReference) {
                    EventReference ref = (EventReference) children[0];
                    aea.setTrigger(ActivityLinker.resolveTrigger(ref, version));
                }
            }
        }
    }
}
