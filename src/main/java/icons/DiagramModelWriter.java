/*
 * Turns one diagram into entries of the context's report model list, always in the same order: the
 * title label, then the documentation, then one entry per distinct model element.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes a diagram into the report model, through the context's model list: the diagram's name
 * as a label of its own, its documentation (markup only if both it and the context are formatted),
 * then the name of each model element shown on it, once each, linked to where the element is
 * written.
 */
public class DiagramModelWriter {

	public void write(IDiagramUIModel diagram, ModelContext context) {
		ReportModelList list = context.getModelList();
		ModelLabel title = new ModelLabel(diagram.getNickname(), context);
		title.setBlock(true);
		list.add(title);

		String documentation = diagram.getNickHtmlDocumentation();
		// HTML documentation is tried first; when it is null or empty, the plain documentation is
		// used and html becomes false, so plain text is never written as markup.
		boolean html = true;
		if (documentation == null || documentation.length() == 0) {
			documentation = diagram.getNickDocumentation();
			html = false;
		}
		if (documentation != null && documentation.length() > 0) {
			list.add(new ModelString(context.styleText(documentation, null),
					html && context.getFormat() == ModelContext.FORMAT_FORMATTED, context));
		}

		IDiagramElement[] elements = diagram.toDiagramElementArray();
		// Without an element array, the title and documentation are still written; only the
		// element entries are skipped.
		if (elements == null) {
			return;
		}
		ModelNodeWriter writer = new ModelNodeWriter(list, null, context);
		// Holds the ids already written; add returns false for a repeat, so an element shown by
		// several shapes is written only once.
		Set<String> written = new HashSet<String>();
		for (IDiagramElement element : elements) {
			IModelElement model = element.getMetaModelElement();
			if (model != null && written.add(model.getId())) {
				writer.write(model, context);
			}
		}
	}
}
