package icons;

/**
 * StoryCard.addNotify casts the card's parent to this type, so every container of cards must
 * implement it.
 */
public interface StoryList extends StatementContainer {
	public void addItem(StoryPanel model);
	public void removeAt(int index);
	public void insertItem(StoryPanel model, int next);
	public int itemCount();
	public int indexOf(StoryCard panel);

	/** Removes the card from the list (nothing when it is not in it). */
	public default void removeCard(StoryCard card) {
		int index = indexOf(card);
		if (index >= 0) {
			removeAt(index);
		}
	}
}
