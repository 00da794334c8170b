/*
 * Menu item that shows a story package's nickname as its text and keeps the package so that
 * getStory can return it.
 */
package icons;

import javax.swing.JMenuItem;

class StoryMenuItem extends JMenuItem {

	private final UserStoryPackage story;

	public StoryMenuItem(UserStoryPackage aStory) {
		super();
		story = aStory;
		setText(story.getNickname());
	}

	public UserStoryPackage getStory() {
		return story;
	}
}
