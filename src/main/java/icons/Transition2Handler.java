/*
 * Maps Transition2 shapes. When the shape carries TransitionInfo, its guard is copied and a
 * CallTrigger is created for each trigger name.
 */
package icons;

/**
 * Element handler for Transition2 elements.
 */
public class Transition2Handler extends ElementMapping {

    @Override
    protected String getElementName() {
        return "Transition2";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository,
                              DiagramElement3 diagramPart, ComponentState componentState,
                              ModelElement2 element, LayoutContext layoutContext) {
        super.applyShape(shapeElem, repository, diagramPart, componentState, element,
                layoutContext);
        if (shapeElem instanceof TransitionInfo) {
            TransitionInfo info = (TransitionInfo) shapeElem;
            TransitionElement tran = (TransitionElement) element;
            // The guard is set without a null check.
            tran.setGuard(info.getGuard());
            String[] triggers = info.getTriggers();
            // Null triggers leave the trigger set untouched; an empty array only creates the set
            // if it is missing and adds nothing.
            if (triggers != null) {
                TriggerSet triggerSet = tran.getTriggerSet();
                if (triggerSet == null) {
                    triggerSet = new TriggerSetImpl();
                    tran.setTriggerSet(triggerSet);
                }
                // Each name gets its own new CallTrigger from the repository, so duplicate names
                // give duplicate triggers.
                for (String trigger : triggers) {
                    ModelElement2 callTrigger = repository.createModelElement("CallTrigger");
                    callTrigger.setName(trigger);
                    triggerSet.addMetaModelElement(callTrigger);
                }
            }
        }
    }
}
