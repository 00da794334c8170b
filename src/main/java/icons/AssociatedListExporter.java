/*
 * Builds a report list for a diagram. getItems collects the non-null references, then the non-null
 * comments, and writeItems turns each item into one "List1" paragraph.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the elements associated with a diagram without being drawn on it: its references, then
 * its comments. Report writers write the list under {@link #title}.
 */
public class AssociatedListExporter {
	/** The title written above the list. */
	protected String title = Messages.getInstance().getString("Associated Elements");

	/** The references and comments of the diagram, in that order. */
	protected List getItems(IDiagramUIModel diagram, ReportContext context) {
		List<IModelElement> items = new ArrayList<IModelElement>();
		// Null references are skipped, so the list can be shorter than referenceCount.
		int count = diagram.referenceCount();
		for (int i = 0; i < count; i++) {
			IModelElement reference = diagram.getReferenceByIndex(i);
			if (reference != null) {
				items.add(reference);
			}
		}
		IModelElement[] comments = diagram.toCommentModelElementArray();
		// A null comment array counts as having no comments.
		if (comments != null) {
			for (IModelElement comment : comments) {
				if (comment != null) {
					items.add(comment);
				}
			}
		}
		return items;
	}

	/** Writes each item as a list paragraph: its name, then its type in brackets. */
	protected void writeItems(SectionWriter writer, IDiagramUIModel diagram, List items, ReportContext context) {
		for (Object item : items) {
			// Every item is cast to IModelElement, so the list must hold only the elements that
			// getItems returns.
			IModelElement element = (IModelElement) item;
			Paragraph paragraph = new Paragraph();
			paragraph.setStyleName("List1");
			String name = element.getNickname();
			// A null name is written as empty text, which leaves the paragraph as just " (Type)".
			paragraph.appendText(name == null ? "" : name);
			String type = element.getModelType();
			if (type != null) {
				paragraph.appendText(" (" + type + ")");
			}
			writer.getWriter().addParagraph(paragraph);
		}
	}
}
