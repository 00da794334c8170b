/*
 * write fills a PropertyTable through addRows first and writes the title and the table only if a
 * row was added. An override that adds nothing therefore leaves no empty Summary heading.
 * countElements is static and protected so that overrides can reuse the count.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes the summary of a diagram in a report: a "Summary" title and a table of the diagram's
 * name, type and number of elements. Subclasses add rows through {@link #addRows}.
 */
public class SummaryWriter {

	public void write(SectionWriter writer, IDiagramUIModel diagram, ReportContext context) {
		PropertyTable table = new PropertyTable(context);
		addRows(table, diagram, context);
		if (!table.hasContent()) {
			return;
		}
		writer.writeTitle(Messages.getInstance().getString("Summary"), context);
		writer.getWriter().add(table);
	}

	/** Adds the summary rows of the diagram. */
	protected void addRows(PropertyTable table, IDiagramUIModel diagram, ReportContext context) {
		table.addText(context.labels.nameHeader, diagram.getNickname(), false);
		table.addText(context.labels.typeLabel, DiagramUtil.getTypeName(diagram.getType()), false);
		table.addText(Messages.getInstance().getString("Elements"), String.valueOf(countElements(diagram)), false);
	}

	/** The number of shapes and connectors on the diagram. */
	protected static int countElements(IDiagramUIModel diagram) {
		Object[] elements = diagram.toDiagramElementArray();
		// A null array from the diagram counts as zero elements.
		return elements == null ? 0 : elements.length;
	}
}
