/*
 * Scrolls the board so that a newly inserted card is visible. It runs on a later event pass, after
 * the insert.
 */
package icons;

class ScrollToStoryRunnable implements Runnable {

	final StoryListMouseAdapter listener;

	final UserStoryCard2 story;

	ScrollToStoryRunnable(StoryListMouseAdapter aListener, UserStoryCard2 item) {
		super();
		listener = aListener;
		story = item;
	}

	public void run() {
		listener.list.scrollRectToVisible(story.getBounds());
	}
}
