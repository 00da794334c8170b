/*
 * Turns use case statements into output: a subclass decides how exportStatement lays a statement
 * out and where appendText puts text, while write runs exportStatement into a fresh report
 * document and copies its paragraphs into the option's HTML.
 */
package icons;

import com.vp.plugin.model.IUseCaseStatement;

/**
 * Writes use case statements into documents. {@link #process} hands the statement's text to
 * {@link #appendText}, which a subclass adds to the output it builds; {@link #exportStatement}
 * writes one statement as a paragraph of a report document.
 */
public abstract class StatementExporter {

	/** Writes the statement as a paragraph of the document. */
	public abstract void exportStatement(ReportDocument writer, IUseCaseStatement statement);

	/** Adds text of the statement to the output being built. */
	protected abstract void appendText(String text);

	/** Hands the statement's display text ("actor", "function", "business value" put together) to appendText. */
	protected void process(IUseCaseStatement statement) {
		String text = statement.toDisplayText();
		// Null or empty display text is skipped, so appendText never gets an empty string from
		// here.
		if (text != null && text.length() > 0) {
			appendText(text);
		}
	}

	/** Writes the statement to the HTML report of the option, one HTML paragraph per paragraph. */
	public void write(IUseCaseStatement statement, HtmlTable2 option) {
		ReportDocument document = new ReportDocument();
		exportStatement(document, statement);
		HtmlUtils html = option.getHtml();
		for (Paragraph paragraph : document.getParagraphs()) {
			HtmlTag p = new HtmlTag("p", 0);
			html.append(p);
			// Each paragraph's text is escaped before it goes between the p tags, so markup
			// characters in a statement show as text.
			html.append(HtmlUtils.escape(paragraph.getText()));
			html.append(p.closingTag());
		}
	}
}
