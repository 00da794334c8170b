package icons;

/**
 * One link found in a text by {@link TextUtils2#parseLinks(String)}: the part of the text enclosed
 * in a pair of '\u0002' markers. The enclosed value is either a web address (a hyperlink) or the
 * link text of a model element (see {@link ModelLinkParser}). Offsets are those of the two
 * markers, so end is inclusive.
 */
public class ModelLinkToken {
	/** The marker that opens and closes a link. */
	public static final char MARKER = '\u0002';

	public final int start;
	public final int end;
	/** The text between the markers. */
	public final String value;
	public final String linkText;
	public final boolean isHyperlink;
	/** The link names a model element (the views show its image when the link is selected). */
	public final boolean isModelLink;
	public final boolean isModelElement;
	public final boolean isElementLink;
	public final boolean imageLink;
	/** The link names a diagram (see {@link DiagramLinkParser}). */
	public final boolean isDiagram;

	public ModelLinkToken(int start, int end, String value) {
		this.start = start;
		this.end = end;
		this.value = value;
		this.linkText = value;
		this.isHyperlink = isWebAddress(value);
		this.isDiagram = !isHyperlink && DiagramLinkParser.isDiagramLink(value);
		this.isModelLink = !isHyperlink && !isDiagram;
		this.isModelElement = !isHyperlink && !isDiagram;
		this.isElementLink = !isHyperlink && !isDiagram;
		this.imageLink = !isHyperlink && !isDiagram;
	}

	/** Whether the token overlaps the range from start (inclusive) to end (exclusive). */
	public boolean overlaps(int from, int to) {
		return start < to && end >= from;
	}

	private static boolean isWebAddress(String value) {
		String text = value.trim().toLowerCase();
		int scheme = text.indexOf("://");
		return text.startsWith("mailto:") || (scheme > 0 && text.substring(0, scheme).matches("[a-z][a-z0-9+.-]*"));
	}
}
