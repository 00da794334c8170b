/*
 * Flattens a procedure's step tree into a depth-first list of execution nodes and hands it to the
 * list-mode sequence rendering. Each node's parent is the node of the enclosing step, and the
 * procedure itself is wrapped as the root.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class ProcedureListRenderer extends SequenceRenderer {

	public ProcedureListRenderer() { // listMode=true
		super(true);
	}
	@Override
	protected void renderElement(ExportContext ctx, ExecutionNode element, ConditionContext context, FilterOutput output) {
		ModelElement2 metaModelElement = element.metaModelElement;
		Collection nodes = new ArrayList();
		if (metaModelElement instanceof BpProcedure) {
			BpProcedure proc = (BpProcedure) metaModelElement;
			ExecutionNode procExe = new ExecutionNode(proc, element);
			ProcedureStep[] childs = proc.getChildSteps().toStepArray();
			if (childs != null) {
				for (int i = 0, length = childs.length; i < length; ++i) {
					collectNodes(procExe, childs[i], nodes, 0, "", i, context);
				}
			}
		}
		// Elements that are not procedures give an empty array, so nothing is written, not even
		// the trailer.
		super.renderArray(nodes.toArray(new ExecutionNode[nodes.size()]), null, ctx, element, context, output);
	}

	static void collectNodes(ExecutionNode parent, ProcedureStep child, Collection nodes, int level, String prefix, int index, ConditionContext context) {
		ExecutionNode exe = new ExecutionNode(child, parent);
		nodes.add(exe);
		// Each step's number extends its parent's: the second sub-step of the first step gets
		// "1.2.", stored with level 1 in the context.
		String nextPrefix = prefix + (index + 1) + ".";
		context.putStepNumber(child, nextPrefix, level);
		ProcedureStep[] childs = child.getSubSteps().toStepArray();
		int length = childs == null ? 0 : childs.length;
		for (int i = 0; i < length; ++i) {
			collectNodes(exe, childs[i], nodes, level + 1, nextPrefix, i, context);
		}
	}
}
