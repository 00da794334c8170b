/*
 * Builds the page names of diagrams from their ids, optionally led by the content folder setting
 * of a DiagramContext.
 */
package icons;

/** The names of the report pages of a report's diagrams. */
public class ReportPageNames {

	private final DiagramContext context;

	public ReportPageNames(DiagramContext context) {
		this.context = context;
	}

	/**
	 * The page of the diagram as a text: its id plus ".html"; with inFolder, led by the folder the
	 * context's "contentFolder" setting names (as {@link DiagramComponent#getElementPath} does).
	 */
	public HtmlText getNameFor(DiagramElement3 diagram, boolean inFolder) {
		String page = diagram.getId() + ".html";
		String folder = inFolder && context != null ? context.getSetting("contentFolder") : null;
		// With id "abc" and contentFolder "content" the result is "content/abc.html". A null
		// context, an unset or empty setting, or inFolder false gives "abc.html".
		return new HtmlText(folder == null || folder.length() == 0 ? page : folder + "/" + page);
	}
}
