package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the children once for each testing procedure of a flow of events (for a use case, of each
 * of its flows in turn), with the procedure set as the condition context's current procedure, so
 * the step nodes below report the procedure and expected results of that procedure. With
 * procedureAsSource the procedure itself goes to the children (a test plan, whose steps follow);
 * otherwise the source goes on unchanged. The context's earlier procedure is put back afterwards.
 */
public class TestProcedureBlock extends Condition2 {

	private final boolean procedureAsSource;

	public TestProcedureBlock(boolean procedureAsSource) {
		this.procedureAsSource = procedureAsSource;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		List<ElementRelation> flows = new ArrayList<ElementRelation>();
		if (element instanceof ElementRelation) {
			flows.add((ElementRelation) element);
		}
		else if (element instanceof UseCase) {
			ElementRelationList list = ((UseCase) element).getFlowOfEvents(false);
			ElementRelation[] scenarios = list == null ? null : list.toScenarioArray();
			if (scenarios != null) {
				for (ElementRelation scenario : scenarios) {
					flows.add(scenario);
				}
			}
		}
		ExecutionNode parent = source instanceof ExecutionNode ? (ExecutionNode) source : new ExecutionNode(element, DiagramOfViewHandler.shapeOf(source));
		TestingProcedureContainer previous = context.getProcedure();
		try {
			for (ElementRelation flow : flows) {
				TestProcedureList procedures = flow.getProcedureList();
				for (int i = 0, count = procedures.metaModelElementCount(); i < count; i++) {
					TestingProcedureContainer procedure = procedures.getProcedure(i);
					context.setProcedure(procedure);
					forward(out, procedureAsSource ? new ExecutionNode(procedure, parent) : source, context, sink);
				}
			}
		}
		finally {
			context.setProcedure(previous);
		}
	}
}
