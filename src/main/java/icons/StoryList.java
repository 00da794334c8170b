package icons;

/**
 * StoryCard.addNotify casts the card's parent to this type, so every container of cards must
 * implement it.
 */
public interface StoryList extends StatementContainer {
	public void addItem(StoryPanel model);
	public void removeAt(int index);
	public void insertItem(StoryPanel model, int next);
	public int size();
	public int indexOf(StoryCard panel);
}
