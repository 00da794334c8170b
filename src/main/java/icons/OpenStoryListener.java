/*
 * Opens the editor of an actioned story card in the owning pane, animated when animation is
 * allowed.
 */
package icons;

class OpenStoryListener implements ItemActionListener {

	final UseCasePane owner;

	OpenStoryListener(UseCasePane aPane) {
		super();
		owner = aPane;
	}

	public void onItemAction(UserStoryCard2 item) {
		owner.openStory(item, true);
	}
}
