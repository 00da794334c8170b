/*
 * Base for report sections. A subclass fixes its category id through the constructor and
 * implements writeCategory to add that category's content for one element to an HTML document.
 */
package icons;

/**
 * One part of an element's page in a report (its notes, variables, user stories...), known by
 * its category id; writeCategory writes the part of one element into the page.
 */
public abstract class ReportSection {
	/**
	 * Final, so a section never changes category.
	 */
	private final int categoryId;

	protected ReportSection(int categoryId) {
		this.categoryId = categoryId;
	}

	/** The id of the category the section writes. */
	public int getCategoryId() {
		return categoryId;
	}

	/** Writes the section of the element into the document; nothing when the element has none. */
	public abstract void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context);
}
