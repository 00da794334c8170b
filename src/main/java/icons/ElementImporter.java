/*
 * Flattens a drawing document's pages into one array of elements, keeping page order and the
 * element order within each page. The filter is consulted only when it is present and enabled.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the elements an import takes from a read drawing document: the elements of its pages
 * that the filter accepts (all of them while the filter is missing or not enabled).
 */
public final class ElementImporter {

	private ElementImporter() {
	}

	/** The elements taken, in page order; null when the document has no pages. */
	public static DiagramElement[] importElements(Component owner, DiagramProject project, DiagramDocument document, String title,
			SelectionFilter filter, ImportOptions options) {
		// A null document counts as having no pages.
		ModelRoot[] pages = document != null ? document.getPages() : null;
		if (pages == null) {
			return null;
		}
		List<DiagramElement> taken = new ArrayList<DiagramElement>();
		for (ModelRoot page : pages) {
			for (ModelElement element : page.getElements()) {
				// A missing or disabled filter takes everything; e.g. a filter whose isEnabled is
				// false takes every element of every page.
				if (filter == null || !filter.isEnabled() || filter.accept(element)) {
					taken.add(element);
				}
			}
		}
		// When the document has pages but nothing passes, this is an empty array, not null.
		return taken.toArray(new DiagramElement[taken.size()]);
	}
}
