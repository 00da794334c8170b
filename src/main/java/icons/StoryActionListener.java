/*
 * Forwards an action on one story card to the board's change listener. With no listener set, the
 * action does nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StoryActionListener implements ActionListener {

	final StoryBoard list;

	final UserStoryCard2 story;

	StoryActionListener(StoryBoard aList, UserStoryCard2 story0) {
		super();
		list = aList;
		story = story0;
	}

	public void actionPerformed(ActionEvent event) {
		if (list.changeListener != null) {
			list.changeListener.onItemAction(story);
		}
	}
}
