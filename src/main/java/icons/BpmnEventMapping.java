/*
 * Sets the trigger or result of a mapped event on top of the base mapping. configureFigure reads
 * the shape property, and triggerType turns its text into a model type name. The event then gets
 * the repository's element type of that name. A result is looked up only when the target is an
 * EndEvent; intermediate and start events take triggers.
 */
package icons;

/**
 * An element mapping of business process events. Besides the base configuration, the event gets
 * the trigger (or, for an end event, the result) that the drawing's "BpmnTriggerOrResult" shape
 * property names: "Message" makes a "BPMessageTrigger" (end events: "BPMessageResult"),
 * "Conditional" a "BPRuleTrigger", "Parallel Multiple" a "BPParallelMultipleTrigger", and so on.
 * "None", a missing property or a name with no such kind leaves the event without one.
 */
public abstract class BpmnEventMapping extends BpmnElementMapping {

	/** The shape property of the drawing that names the kind of the event. */
	public static final String TRIGGER_PROPERTY = "BpmnTriggerOrResult";

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
			ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		// The base configuration runs first, and every early return below leaves it in place, so a
		// missing or unknown kind still gives a fully configured element.
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
		Object kind = element.getProperty(TRIGGER_PROPERTY, true);
		// A missing property, or one that is not text, ends here.
		if (!(kind instanceof String)) {
			return;
		}
		String type = triggerType((String) kind, modelElement instanceof EndEvent);
		if (type == null) {
			return;
		}
		// A target that is none of these three event kinds gets nothing, even when the kind is
		// known.
		if (modelElement instanceof EndEvent) {
			((EndEvent) modelElement).setTrigger(repository.getElementType(type, false));
		} else if (modelElement instanceof IntermediateEvent) {
			((IntermediateEvent) modelElement).setTrigger(repository.getElementType(type, false));
		} else if (modelElement instanceof BpmnStartEvent) {
			((BpmnStartEvent) modelElement).setTrigger(repository.getElementType(type, false));
		}
	}

	/** The model type of the trigger or result the shape property names, or null. */
	static String triggerType(String kind, boolean result) {
		// Surrounding blanks are dropped, but case counts: " Message " on an end event gives
		// "BPMessageResult", while "message" gives null.
		String name = kind.trim();
		if ("Conditional".equals(name) || "Rule".equals(name)) {
			return result ? null : "BPRuleTrigger";
		}
		if ("Parallel Multiple".equals(name)) {
			return result ? null : "BPParallelMultipleTrigger";
		}
		// Timer exists only as a trigger and Terminate only as a result, so "Timer" on an end
		// event gives null.
		String[] kinds = result
				? new String[] { "Message", "Error", "Escalation", "Cancel", "Compensation", "Signal", "Terminate",
						"Multiple", "Link" }
				: new String[] { "Message", "Timer", "Error", "Escalation", "Cancel", "Compensation", "Signal",
						"Multiple", "Link" };
		for (String k : kinds) {
			if (k.equals(name)) {
				// The name is built from the matched kind: "Signal" on a start event gives
				// "BPSignalTrigger".
				return "BP" + k + (result ? "Result" : "Trigger");
			}
		}
		return null;
	}
}
