/*
 * Resolves the visible text of an element link from the map of names the report table has already
 * given, falling back to the element's nickname. The map is held rather than copied, so names the
 * table adds later are seen by getLinkText.
 */
package icons;

import java.util.Map;

/**
 * Converts the texts of a report table (see {@link HtmlConverterBase}) and names the elements the
 * texts link to: an element the table has already listed is named as the table shows it (a step's
 * number, a point's bullet), any other element by its nickname.
 */
class ElementLinkConverter extends HtmlConverterBase {
	private final Map elementNames;
	private final ReportContext context;

	ElementLinkConverter(Map elementNames, ReportContext context) {
		super(false);
		this.elementNames = elementNames;
		this.context = context;
	}

	public ReportContext getContext() {
		return context;
	}

	/** The names the table gave its elements (live map). */
	public Map getElementNames() {
		return elementNames;
	}

	/** The text a link to the element shows: its name in the table, else its nickname. */
	public String getLinkText(ModelElement2 element) {
		// A null element yields empty link text rather than an exception.
		if (element == null) {
			return "";
		}
		// The map is keyed by the element object itself, and a found value is shown through
		// toString, so a step number 3 appears as "3".
		Object name = elementNames.get(element);
		return name != null ? name.toString() : element.getNickname();
	}
}
