/*
 * Writes document sections into a ReportDocument. Headings and titles are paragraphs whose style
 * name is TITLE_STYLE followed by a number derived from the writer's level, and tables are created
 * on the same document. A heading given an id is also bookmarked and added to the context's
 * outline. The same class serves element HTML pages, where writeCategory forwards to write, which
 * subclasses fill in.
 */
package icons;

/**
 * Writes a section of a generated document: headings, titles and the spacing between parts.
 * Section writers that write tables are made with the heading level of their section.
 */
public class SectionWriter extends ReportSection {
	/** The paragraph style of section titles. */
	public static final String TITLE_STYLE = "Heading";

	private final ReportDocument writer;
	private final int level;

	public SectionWriter(ReportDocument writer) {
		// Level 0, writing into the document the caller passes in.
		super(0);
		this.writer = writer;
		this.level = 0;
	}

	/** A section writer of the given level that writes into a document of its own. */
	public SectionWriter(int level) {
		super(level);
		// Each writer made this way gets a fresh document, which callers read back through
		// getWriter.
		this.writer = new ReportDocument();
		this.level = level;
	}

	public ReportDocument getWriter() {
		return writer;
	}

	public int getLevel() {
		return level;
	}

	/** Makes a table of the given number of columns in this section's document. */
	public ReportTable createTable(int columns, ReportContext context) {
		return new ReportTable(writer, columns, context);
	}

	/** Adds an empty paragraph. */
	public void addSpacing() {
		writer.addParagraph(new Paragraph());
	}

	/** Writes a heading paragraph; with an id the heading is bookmarked under it. */
	public void writeHeading(String id, String title, ReportContext context) {
		Paragraph heading = new Paragraph();
		// Headings sit one level below titles: at level 0 a heading is styled Heading2 and a title
		// Heading1, at level 1 Heading3 and Heading2.
		heading.setStyleName(TITLE_STYLE + (level + 2));
		if (id != null) {
			heading.addBookmarkedRun(new TextRun(title), id, context);
		} else {
			heading.appendText(title);
		}
		writer.addParagraph(heading);
		// Only headings with an id go into the outline, each listed under the same id as its
		// bookmark.
		if (id != null) {
			context.getOutline().add(new OutlineEntry(title, id));
		}
	}

	/** Writes a title paragraph. */
	public void writeTitle(String title, ReportContext context) {
		Paragraph paragraph = new Paragraph();
		paragraph.setStyleName(TITLE_STYLE + (level + 1));
		paragraph.appendText(title);
		writer.addParagraph(paragraph);
	}

	/**
	 * Writes this writer's part of an element's HTML report page (its properties, references,
	 * relationships...); writers of such parts override it. A writer of document sections has no
	 * part on element pages, so the base adds nothing to the page.
	 */
	public void write(HtmlDocument doc, ModelElement2 element, DiagramContext context) {
	}

	/**
	 * A section writer is a section of element pages too (its level is then its category id, see
	 * {@link ReportSection}): writes its part through {@link #write}, in the page's diagram context.
	 */
	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		// The cast succeeds only when the page's context is a DiagramContext; any other context
		// throws ClassCastException.
		write(document, element, (DiagramContext) context);
	}
}
