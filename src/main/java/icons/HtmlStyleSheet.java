/*
 * Writes one fixed style element; it keeps no state, so every page gets the same rules.
 */
package icons;

/** The styles of the classes a story report's page uses, written as a style element. */
public class HtmlStyleSheet {

	public String toString() {
		// The class names here must match the ones set on elements, such as "TableHeader" on
		// HtmlRow header cells and "TableContent" on tables from HtmlTableCellWriter. A renamed
		// class silently loses its styling.
		return "<style type=\"text/css\">\n"
				+ ".HeaderText { font-family: Arial, sans-serif; font-size: 9pt; color: #555555; }\n"
				+ ".HeaderLine1 { height: 1px; background: #7f7f7f; }\n"
				+ ".HeaderLine2 { height: 2px; }\n"
				+ ".HeaderLine3 { height: 1px; background: #bfbfbf; }\n"
				+ ".PageTitle { font-family: Arial, sans-serif; font-size: 16pt; font-weight: bold; }\n"
				+ ".TableHeader { background: #dde4ee; }\n"
				+ ".TableHeaderText { font-family: Arial, sans-serif; font-size: 9pt; font-weight: bold; }\n"
				+ ".TableContent { font-family: Arial, sans-serif; font-size: 9pt; vertical-align: top; }\n"
				+ ".TableRow1 { background: #ffffff; }\n"
				+ ".TableRow2 { background: #f3f5f8; }\n"
				+ ".TableCellSpaceHolder5PxTall { height: 5px; }\n"
				+ ".Documentation { color: #333333; }\n"
				+ ".FooterLine { height: 1px; background: #7f7f7f; }\n"
				+ "</style>";
	}
}
