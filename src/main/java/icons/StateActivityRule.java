/*
 * Rule that chooses between the state names State2 and ActivityAction. prepare sets State2 and
 * remembers the XML context. applyStateIfMatch can lock in State2 or switch to ActivityAction.
 * applyStateNesting then restores State2 when an ActivityAction sits under a parent model whose
 * rule is named State2. The order these are called in therefore decides the final name. Validation
 * goes through the static applyModelProperties, which ActivityActionRule also calls. That helper
 * replaces opaque doActivity, entry and exit behaviors with new Activity elements and attaches
 * resolved deferrable events.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for State2 elements; an ActivityAction nested in a State2 model becomes a State2 as well.
 */
public class StateActivityRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    /**
     * Set once a transition named State2 has been applied. From then on, further transitions are
     * ignored for the rest of this rule instance's life.
     */
    private boolean stateHandled = false;
    /**
     * Context saved by prepare for applyStateNesting. It stays null until prepare has run, and the
     * nesting check is then skipped.
     */
    private XmlElement ruleContext;

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx, ValidationResults results) {
        applyStateName("State2");
        // Storing the context here is what lets applyStateNesting walk to the parent XML node
        // later.
        this.ruleContext = ruleContext;
    }

    @Override
    public void applyStateIfMatch( TransitionInfo info, TransitionEndpoint ep, ValidationResults vctx ) {
        // Once State2 has been chosen from a transition, a later ActivityAction transition cannot
        // override it.
        if( stateHandled )
            return;

        String name = info.getName();
        if( name == null )
            return;


        // ActivityAction does not set stateHandled. For example, transitions ActivityAction then
        // State2 end as State2, while State2 then ActivityAction also end as State2.
        if (name.equals("State2")) {
           applyStateName( "State2" );
           stateHandled = true;
        } else if( name.equals( "ActivityAction" ) ) {
           applyStateName( "ActivityAction" );
        }
        return;
    }

    @Override
    public void applyStateNesting( ValidationContext vctx, ValidationResults results ) {
        // If it was declared as an ActivityAction, check the parent state
        if( "ActivityAction".equals( getStateName() ) && ruleContext != null ) {
           // Walks two levels up: the expected shape is a Model element holding a ChildModels node
           // that contains this rule's element.
           XmlNode parent = ruleContext.getParentNode();
           if( "ChildModels".equals( parent.getName() ) ) {
              parent = parent.getParentNode();
              if( "Model".equals( parent.getName() ) && parent instanceof XmlElement ) {
                 // The parent's id attribute is used as the key into the rule collector to find
                 // the rule built for that parent.
                 String parentId = ((XmlElement) parent).getAttribute( "id", (String) null );
                 if( parentId != null ) {
                    ValidationRule rule = vctx.getRuleCollector().findRule( parentId );
                    // Only a parent rule currently named State2 promotes this one, so the result
                    // depends on the parent's name at the time this method runs.
                    if( rule != null && "State2".equals( rule.getStateName() ) )
                        applyStateName( "State2" );
                 }
              }
           }
        }
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {
       applyModelProperties(xnode, newElement, version, results, this);
    }

    /**
     * Shared by StateActivityRule and ActivityActionRule. The rule argument supplies
     * resolveProperty, and anything that is not a StateElement is left untouched.
     */
    protected static void applyModelProperties( XmlElement xnode, ModelElement2 newElement,
                                              ValidationContext version, ValidationResults results, ValidationRule rule) {
       if (newElement instanceof StateElement) {
         StateElement state = (StateElement) newElement;

         String[] properties = new String[] {"doActivity",
                                             "entry", "exit"};
         // Each of doActivity, entry and exit is resolved and handled on its own, so one empty
         // property does not stop the others.
         for (int i = 0; i < properties.length; i++) {
             String propertyName = properties[i];
             ModelProperty property = newElement.getModelPropertyByName(propertyName);

             ModelElement2 child = rule.resolveProperty(propertyName, xnode, version, results, property);

             // An opaque behavior is replaced by a new Activity element of its own, and the
             // behavior is linked to it.
             if (child != null && child instanceof OpaqueBehavior) {
                 OpaqueBehavior behavior = (OpaqueBehavior) child;
                 // A separate Activity is created per opaque property, so a state with opaque
                 // entry and exit gets two new Activity elements.
                 ActivityModel model = (ActivityModel) version.getProject().getRepository()
                         .createElement("Activity");
                 newElement.setModelPropertyAsCompositeMetaModelElement(
                         propertyName, model);
                 ActivityLinker.linkActivity(behavior, model, version);
             }
         }

         ModelElement2 deferrableEvents = rule.resolveProperty("deferrableEvents",
             xnode, version, results,
             newElement.getModelPropertyByName("deferrableEvents"));

         if (deferrableEvents != null && deferrableEvents instanceof ListProperty) {
             ModelElement2[] children = deferrableEvents.toChildrenArray();
             // A missing children array is treated as zero entries. Non-reference entries and
             // references that resolve to null are skipped without stopping the loop.
             int count = (children == null ? 0 : children.length);
             for (int i = 0; i < count; i++) {
                 if (children[i] instanceof EventReference) {
                     EventReference ref = (EventReference) children[i];
                     ModelElement2 deferrable = ActivityLinker.resolveEvent(ref, version);
                     if (deferrable != null)
                         state.getMetaModelElements().addMetaModelElement(deferrable);
                 }
             }
         }
       }
    }
}
