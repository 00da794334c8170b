/*
 * Runnable that scrolls the story board to the target card; the card's bounds are read when the
 * task runs, not when it is created.
 */
package icons;

class ScrollToBoundsTask implements Runnable {
	final StoryBoard view;

	final UserStoryCard2 target;

	final UserStoryCard2 owner;

	ScrollToBoundsTask(UserStoryCard2 owner, StoryBoard view, UserStoryCard2 target) {
		this.owner = owner;
		this.view = view;
		this.target = target;
	}

	public void run() {
		view.scrollRectToVisible(target.getBounds());
	}

}
