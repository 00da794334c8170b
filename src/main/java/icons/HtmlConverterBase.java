/*
 * Rewrites a rich-text fragment with three regular expressions. BODY keeps only what lies inside
 * the body tags, LINKED_IMG unwraps images from their links, and IMG_SRC rewrites each image's src
 * and may add a top alignment style. Subclasses steer this through supportsLinkToImage,
 * alignImageToTop and convertImagePath.
 */
package icons;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts the rich text of model elements (HTML fragments, possibly with images) into the HTML
 * that an export writes: images get the export's paths, may be aligned to the top of the line,
 * and lose their links when the output cannot link to images; the result is a complete HTML
 * document when the header block is included.
 */
public class HtmlConverterBase {
	/**
	 * Group 1 is the tag up to the opening quote of src, group 2 the path, and group 3 the rest of
	 * the tag; only double-quoted src values match.
	 */
	private static final Pattern IMG_SRC = Pattern.compile("(<img\\b[^>]*?\\bsrc\\s*=\\s*\")([^\"]*)(\"[^>]*>)",
			Pattern.CASE_INSENSITIVE);
	/**
	 * Matches a link that holds exactly one image and nothing else but whitespace.
	 */
	private static final Pattern LINKED_IMG = Pattern.compile("<a\\b[^>]*>\\s*(<img\\b[^>]*>)\\s*</a>",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private final boolean includeHeaderBlock;
	private final boolean includeUseCaseModel;

	public HtmlConverterBase(boolean includeHeaderBlock) {
		this(includeHeaderBlock, false);
	}

	public HtmlConverterBase(boolean includeHeaderBlock, boolean includeUseCaseModel) {
		this.includeHeaderBlock = includeHeaderBlock;
		this.includeUseCaseModel = includeUseCaseModel;
	}

	public boolean isIncludeHeaderBlock() {
		return includeHeaderBlock;
	}

	/** Whether texts of use case models (flows, notes) are converted with their structure. */
	public boolean isIncludeUseCaseModel() {
		return includeUseCaseModel;
	}

	/** Whether the output can hold links around images; by default it cannot. */
	protected boolean supportsLinkToImage() {
		return false;
	}

	/** Whether images are aligned to the top of their line; by default they are not. */
	protected boolean alignImageToTop() {
		return false;
	}

	/** The path the output uses for an image file of the text; by default in "images/". */
	protected String convertImagePath(String fileName) {
		String name = fileName.replace('\\', '/');
		// Backslashes become slashes first so Windows paths split too; C:\pics\a.png gives
		// images/a.png.
		return "images/" + name.substring(name.lastIndexOf('/') + 1);
	}

	/** The text as export HTML (see the class comment); null gives "". */
	public String convert(String html) {
		if (html == null) {
			return "";
		}
		String body = html;
		Matcher bodyMatcher = BODY.matcher(html);
		// Input without body tags is used whole.
		if (bodyMatcher.find()) {
			body = bodyMatcher.group(1);
		}
		if (!supportsLinkToImage()) {
			body = LINKED_IMG.matcher(body).replaceAll("$1");
		}
		Matcher m = IMG_SRC.matcher(body);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String tag = m.group(1) + convertImagePath(m.group(2)) + m.group(3);
			// Tags that already hold vertical-align are left as they are.
			if (alignImageToTop() && tag.toLowerCase().indexOf("vertical-align") < 0) {
				tag = tag.replaceFirst("(?i)<img\\b", "<img style=\"vertical-align:top\"");
			}
			// quoteReplacement keeps $ and \ in paths from being read as group references.
			m.appendReplacement(sb, Matcher.quoteReplacement(tag));
		}
		m.appendTail(sb);
		body = sb.toString().trim();
		return includeHeaderBlock ? "<html><head></head><body>" + body + "</body></html>" : body;
	}
}
