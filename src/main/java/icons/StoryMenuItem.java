package icons;

import javax.swing.JMenuItem;

class StoryMenuItem extends JMenuItem {

	private final UserStory story;

	/**
	 * The label is the story nickname, read once at construction.
	 */
	public StoryMenuItem(UserStory aStory) {
		super();
		story = aStory;
		setText(story.getNickname());
	}

	public UserStory getStory() {
		return story;
	}
}
