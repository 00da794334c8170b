/*
 * Rule that starts out named FinalState2 and renames itself ActivityFinalNode when a transition of
 * that exact name is seen. Validation of an ActivityFinalElement runs in two passes. The first
 * pass replaces any opaque doActivity, entry or exit behavior with a freshly created Activity. The
 * second pass resolves the deferrableEvents list and adds every event it can resolve to the
 * element's meta-model elements. The same steps appear in StateActivityRule and
 * SubmachineStateRule.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for FinalState2 elements; switches to ActivityFinalNode when the transition is named so.
 */
public class ActivityFinalNodeRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
        RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
        Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        applyStateName("FinalState2");
    }

    @Override
    public void applyStateIfMatch( TransitionInfo info, TransitionEndpoint ep, ValidationResults vctx ) {
        String name = info.getName();
        // With no transition name the rule keeps FinalState2.
        if( name == null )
            return;

        // The comparison is case-sensitive, so a transition named activityFinalNode leaves the
        // name unchanged.
        if (name.equals("ActivityFinalNode")) {
           applyStateName( "ActivityFinalNode" );
        }
        return;
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
        ValidationContext version, ValidationResults results) {

        if (newElement instanceof ActivityFinalElement) {
            // The cast is kept as state because the deferrable events found later are added to
            // this element's meta-model elements.
            ActivityFinalElement state = (ActivityFinalElement) newElement;

            String[] properties = new String[] {"doActivity",
                                                "entry", "exit"};
            // The three properties are handled independently: an opaque entry behavior is replaced
            // even if doActivity is empty.
            for (int i = 0; i < properties.length; i++) {
                String propertyName = properties[i];
                ModelProperty property = newElement.getModelPropertyByName(propertyName);

                ModelElement2 child = resolveProperty(propertyName, xnode, version, results, property);

                // For each of doActivity, entry and exit, an opaque behavior is replaced by a new
                // Activity element of its own, and the behavior is then linked to that element.
                if (child != null && child instanceof OpaqueBehavior) {
                    OpaqueBehavior behavior = (OpaqueBehavior) child;
                    // The new Activity comes from the project repository, and the cast assumes the
                    // repository returns an ActivityModel for the type name Activity.
                    ActivityModel model = (ActivityModel) version.getProject().getRepository()
                            .createElement("Activity");
                    // The Activity is set as a composite value before linking, so the behavior is
                    // linked to a model that already sits under this property.
                    newElement.setModelPropertyAsCompositeMetaModelElement(
                            propertyName, model);
                    ActivityLinker.linkActivity(behavior, model, version);
                }
            }

            ModelElement2 deferrableEvents = resolveProperty("deferrableEvents",
                xnode, version, results,
                newElement.getModelPropertyByName("deferrableEvents"));

            // Any other result, including null, skips deferrable-event handling entirely.
            if (deferrableEvents != null && deferrableEvents instanceof ListProperty) {
                ModelElement2[] children = deferrableEvents.toChildrenArray();
                // A null children array counts as an empty list, so the loop body does not run.
                int count = (children == null ? 0 : children.length);
                for (int i = 0; i < count; i++) {
                    if (children[i] instanceof EventReference) {
                        EventReference ref = (EventReference) children[i];
                        // Each reference is resolved separately. An entry that is not an
                        // EventReference, or one that resolves to null, is skipped, so the rest of
                        // the list is still processed.
                        ModelElement2 deferrable = ActivityLinker.resolveEvent(ref, version);
                        if (deferrable != null)
                            state.getMetaModelElements().addMetaModelElement(deferrable);
                    }
                }
            }
        }
    }

}
