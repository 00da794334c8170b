/*
 * Supports container-name completion. findMatches filters the repository's elements by type and
 * name prefix; updateItems sorts the candidates for display; isCurrent marks the candidate that
 * already contains the element. The explicit flag is only stored here for callers to read.
 */
package icons;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * How a name completion list offers containers for an element: the candidates sorted by their
 * label, and which candidate is already the element's container.
 */
public class CompletionContext {
	private boolean explicit;

	/** Whether completion was asked for explicitly: then every candidate is offered, whatever was typed. */
	public boolean isExplicit() {
		return explicit;
	}

	public void setExplicit(boolean explicit) {
		this.explicit = explicit;
	}

	/**
	 * The candidates in the repository: elements of the given model type (any type for null)
	 * whose name starts with the text, ignoring case (all of them for a null or empty text).
	 */
	public DiagramElement[] findMatches(ModelRepository repository, String modelType, String text) {
		// A null repository gives an empty array rather than null.
		if (repository == null) {
			return new DiagramElement[0];
		}
		ModelElement[] elements = modelType != null ? repository.getElementsOfType(modelType) : repository.getAllElements();
		// The text is trimmed and lower-cased, so " Ord " matches both "Order" and "ORDINAL". With
		// an empty filter, elements with a null name are still offered, but never with a non-empty
		// filter.
		String filter = text == null ? "" : text.trim().toLowerCase();
		java.util.List<DiagramElement> matches = new java.util.ArrayList<DiagramElement>();
		for (ModelElement element : elements) {
			String name = element.getName();
			if (filter.length() == 0 || (name != null && name.toLowerCase().startsWith(filter))) {
				// The result holds each element's proxy, not the element itself.
				matches.add(element.getMetaModelProxy());
			}
		}
		return matches.toArray(new DiagramElement[matches.size()]);
	}

	/** Sorts the candidates by label, ignoring case; the list is changed in place. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void updateItems(List items) {
		Collections.sort(items, new Comparator() {
			public int compare(Object a, Object b) {
				// String.valueOf makes a null item sort as the text "null" instead of failing.
				return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
			}
		});
	}

	/**
	 * Whether the candidate (a model element, or the proxy of one) is already the container of
	 * the element shown by the presentation.
	 */
	public boolean isCurrent(Object candidate, ColumnType presentation) {
		ModelElement2 model = presentation != null ? presentation.getElement() : null;
		if (model == null || candidate == null) {
			return false;
		}
		ModelElement parent = model.getParent();
		if (candidate instanceof DiagramElement) {
			// A proxy matches when it wraps the parent object itself; an element without a parent
			// is never matched.
			return parent != null && ((DiagramElement) candidate).getMetaModelElement() == parent;
		}
		return candidate == parent;
	}
}
