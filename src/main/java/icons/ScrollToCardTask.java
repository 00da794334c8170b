/*
 * A deferred task that asks the card's board to scroll the card's bounds into view.
 */
package icons;

class ScrollToCardTask implements Runnable
{
	final UserStoryCard2 card;
	final RemovedStoriesListener listener;


	ScrollToCardTask(RemovedStoriesListener removedStoriesListener,
		UserStoryCard2 userStoryCard2)
	{
		listener = removedStoriesListener;
		card = userStoryCard2;
	}

	public void run()
	{
		card.getBoard().scrollRectToVisible(card.getBounds());
	}
}
