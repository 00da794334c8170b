/*
 * Connects the inherited documentation processor to a report document. process calls back into
 * these hooks, which either parse HTML into the output or build a paragraph of plain and
 * highlighted runs. exportDocumentation must set the output before processing starts.
 * startParagraph must come before writeText, writeHighlighted and endParagraph, since they all use
 * the current paragraph.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public class DocumentationWriter extends DocumentationExporter
{

	private ReportDocument output;
	private Paragraph document;

	public void exportDocumentation(ReportDocument writer, IDiagramUIModel diagram, ReportContext context)
	{
		this.output = writer;
		super.process(diagram, context);
	}

	@Override
	protected void writeHtml(String documentation, ReportContext context) {
		HtmlContent result = DocumentUtil.parseHtml(documentation, (NumberingSettings)context, CellStyle.getDefault());
		if (result != null && !result.isEmpty()) result.writeTo(output);
	}
	
	@Override
	protected void startParagraph() {
		document = new Paragraph();
	}

	@Override
	protected void endParagraph() {
		output.addParagraph(document);
	}

	@Override
	protected void writeHighlighted(String text) {
		TextRun rt = DocumentUtil.createRun();
		rt.setText(text);
		document.addRun(rt);
		document.setHighlight(rt, new Highlight("FFFF00"));
	}

	@Override
	protected void writeText(String text) {
		TextRun rt = DocumentUtil.createRun();
		rt.setText(text);
		document.addRun(rt);
	}
	
}
