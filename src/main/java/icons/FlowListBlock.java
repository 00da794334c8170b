/*
 * Renders its children once per scenario of a use case. handleSource gathers the use case's flows
 * of events, wraps each one as an ElementRef, and hands the array to renderArray.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the flows of events (scenarios) of a use case; each flow goes to the children in turn as
 * a reference, so the flow nodes under it (steps, extension checks) see it.
 */
public class FlowListBlock extends SequenceRenderer {

	public FlowListBlock() {
		super(true);
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		List<ElementRef> flows = new ArrayList<ElementRef>();
		if (element instanceof UseCase) {
			// Passes false so that rendering does not ask for a flow list to be created.
			ElementRelationList list = ((UseCase) element).getFlowOfEvents(false);
			ElementRelation[] scenarios = list == null ? null : list.toScenarioArray();
			if (scenarios != null) {
				for (ElementRelation scenario : scenarios) {
					flows.add(new ElementRef(scenario));
				}
			}
		}
		// A source that is not a use case, or one with no scenarios, gives renderArray an empty
		// array.
		renderArray(flows.toArray(new ElementRef[flows.size()]), null, out, source, context, sink);
	}
}
