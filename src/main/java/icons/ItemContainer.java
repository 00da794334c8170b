/*
 * An ordered sink that builders fill with content items, adding at the end or inserting at an
 * index.
 */
package icons;

/**
 * A part of a document under construction that holds content items in order; the content
 * builders add their items to it.
 */
public interface ItemContainer {
	void add(ContentItem item);

	/** Same as add. */
	void addItem(ContentItem item);

	void insert(int index, ContentItem item);

	/**
	 * The number of items held, which is the range insert indexes are checked against.
	 */
	int size();

	/**
	 * Adds a node that stays a leaf: it gets no list item and no terminator.
	 */
	void addTerminal(ContentItem node);
}
