/*
 * Creates a TableOfContentsElement and copies its "title" and "levels" attributes onto it.
 */
package icons;

/** Reads a TableOfContents element: "title" and "levels" (defaults "Table of Contents" and 3). */
public class TableOfContentsFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TableOfContentsElement();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		// The cast holds because createCondition makes this element.
		TableOfContentsElement toc = (TableOfContentsElement) condition;
		// The element's current value is the fallback, so a missing attribute keeps the default.
		toc.setTitle(element.getAttribute("title", toc.getTitle()));
		toc.setLevels(element.getAttribute("levels", toc.getLevels()));
	}
}
