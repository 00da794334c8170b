/*
 * Orders search results by kind (structure, then diagram, then element, then any other kind), then
 * by ascending rank, then by name.
 */
package icons;

import java.util.Comparator;

class ItemComparator implements Comparator {

	private final StringComparator textCollator = new StringComparator();

	public ItemComparator() {
		super();
	}

	public int compareItems(SearchResult node1_, SearchResult node2_) {
		// Structural nodes first, then diagrams, then elements.
		int result_ = kindRank(node2_) - kindRank(node1_);
		if (result_ == 0) {
			// Within a kind, ascending rank, then by name.
			result_ = node1_.getRank() - node2_.getRank();
			if (result_ == 0)
				result_ = textCollator.compare(node1_.getElementName(), node2_.getElementName());
		}
		return result_;
	}

	private int kindRank(SearchResult node_) {
		int result_ = 0;
		ResultKind kind_ = node_.getKind();
		if (kind_ == ResultKind.STRUCTURE)
			result_ = 3;
		else if (kind_ == ResultKind.DIAGRAM)
			result_ = 2;
		else if (kind_ == ResultKind.ELEMENT)
			result_ = 1;
		return result_;
	}

	public int compare(Object o1, Object o2) {
		return compareItems((SearchResult) o1, (SearchResult) o2);
	}
}
