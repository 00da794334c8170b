/*
 * Fills the hooks of the inherited statement report for XML output. generate stores target, names
 * and context, then writeStatements calls back writeSectionHeader and writeStatement, which read
 * those fields.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCaseStatement;

/**
 * The use case statement section of a file export: the heading and one paragraph per statement
 * written into the export's XML document.
 */
public class UseCaseStatementsSection extends UseCaseStatementReportSection {
	private XmlElement target;
	private AnchorContext names;
	private ExportContext context;

	public boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		this.target = target;
		this.names = names;
		this.context = context;
		return super.writeStatements(project, context);
	}

	@Override
	protected void writeSectionHeader(String title, IProject project) {
		ExportUtil.writeSectionHeading(target, names, "_useCaseStatements", title, project, context);
	}

	@Override
	protected void writeStatement(IUseCaseStatement statement) {
		// Each statement is first rendered into a scratch ReportDocument by the statement writer.
		// Only the text of each resulting paragraph is carried over, one p element per paragraph.
		ReportDocument document = new ReportDocument();
		new UseCaseStatementWriter().exportStatement(document, statement);
		for (Paragraph paragraph : document.getParagraphs()) {
			ExportUtil.writePlain(target.add("p"), paragraph.getText());
		}
	}

	@Override
	protected void afterItem() {
		// Statements follow each other as paragraphs; nothing is written between them.
	}
}
