/*
 * Collects the text pieces that the inherited process emits into one paragraph, and adds that
 * paragraph to the document only after processing finishes.
 */
package icons;

import com.vp.plugin.model.IUseCaseStatement;

public class UseCaseStatementWriter extends StatementExporter {
	private Paragraph output;

	public void exportStatement(ReportDocument writer,IUseCaseStatement statement) {
		Paragraph doc = new Paragraph();
		output = doc;
		super.process(statement);
		writer.addParagraph(doc);
	}

	@Override
	protected void appendText(String text) {
		TextRun rt = DocumentUtil.createRun();
		rt.setText(text);
		output.addRun(rt);
	}
}
