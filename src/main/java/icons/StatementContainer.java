package icons;

/**
 * A panel holding the statement cards of a story, in order (see StatementPanel); every StoryList
 * is one.
 */
public interface StatementContainer {

	/** The number of cards. */
	int itemCount();

	/** The index of the card; -1 when it is not held. */
	int indexOf(StoryCard item);

	/** Puts the card at the index (moving it when it is held already). */
	void insertItem(StoryPanel item, int index);

	/** Removes the card at the index. */
	void removeAt(int index);
}
