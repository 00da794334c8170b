/*
 * Renders its children once per step of a scenario. handleSource walks the scenario's top-level
 * steps, and ElementCollector gathers each step and its nested steps into one list for
 * renderArray.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists the steps of a flow of events, nested steps after their step, depth first; the number
 * and depth of each step are recorded in the condition context (see
 * {@link ElementCollector#collect(ElementRef, Step, Step, Collection, int, String, int, ConditionContext)}).
 */
public class FlowStepBlock extends SequenceRenderer {

	public FlowStepBlock() {
		super(true);
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		Collection<ElementRef> steps = new ArrayList<ElementRef>();
		if (element instanceof ElementRelation) {
			// Reuses the incoming reference when there is one, so the steps stay tied to the
			// caller's reference. Otherwise the element is wrapped.
			ElementRef owner = source instanceof ElementRef ? (ElementRef) source : new ElementRef(element);
			Step[] items = ((ElementRelation) element).getStepContainer().toStepArray();
			int count = items == null ? 0 : items.length;
			for (int i = 0; i < count; i++) {
				// Each call gets the following step (null for the last), depth 0, an empty prefix
				// and the step's index. With three steps, the second gets index 1 and the third as
				// its next step.
				ElementCollector.collect(owner, items[i], i < count - 1 ? items[i + 1] : null, steps, 0, "", i, context);
			}
		}
		renderArray(steps.toArray(new ElementRef[steps.size()]), null, out, source, context, sink);
	}
}
