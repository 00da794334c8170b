/*
 * Stateless helper: both getters read the step property through getNickPropertyValue and convert
 * it the same way.
 */
package icons;

/**
 * The testing texts a three-column step table shows for each step: the step's procedure and its
 * expected results, as HTML (the step's own HTML text when kept so, else its plain text escaped).
 */
public class ProcedureModel {

	public String getProcedure(Step step) {
		return html(step, "procedure");
	}

	public String getExpectedResults(Step step) {
		return html(step, "expectedResults");
	}

	private static String html(Step step, String property) {
		String value = step.getNickPropertyValue(property);
		if (value == null) {
			return "";
		}
		// Plain text is escaped before line breaks become <br/>, so the inserted tags are not
		// escaped themselves; a missing value gives an empty string.
		return HtmlUtils.isHtml(value) ? value : HtmlEscaper.escape(value).replace("\n", "<br/>");
	}
}
