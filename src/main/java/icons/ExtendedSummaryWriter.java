/*
 * Extends the diagram summary table: after the rows from SummaryWriter, two text rows give the
 * diagram's comment count and its reference count.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * The diagram summary with the number of comments and references added after the base rows.
 */
public class ExtendedSummaryWriter extends SummaryWriter {

	@Override
	protected void addRows(PropertyTable table, IDiagramUIModel diagram, ReportContext context) {
		super.addRows(table, diagram, context);
		// A null comment array counts as zero comments rather than failing.
		Object[] comments = diagram.toCommentModelElementArray();
		table.addText(Messages.getInstance().getString("Comments"), String.valueOf(comments == null ? 0 : comments.length), false);
		table.addText(Messages.getInstance().getString("References"), String.valueOf(diagram.referenceCount()), false);
	}
}
