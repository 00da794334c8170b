/*
 * Handles the add button: it collects the checked backlog cards, records each card under its story
 * in the owner's pendingStories, then hands all those stories to the owner in one hideStories
 * call.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

class AddCheckedStoriesListener implements ActionListener
{
	final SprintStoryPanel owner;


	AddCheckedStoriesListener(SprintStoryPanel sprintStoryPanel)
	{
		owner = sprintStoryPanel;
	}

	public void actionPerformed(ActionEvent event)
	{
		ArrayList list = owner.backlogPane.getSelectedItems();
		if(!list.isEmpty())
		{
			UserStory[] stories = new UserStory[list.size()];
			int index = 0;
			for (Iterator iterator = list.iterator(); iterator.hasNext();)
			{
				UserStoryCard2 pane = (UserStoryCard2)iterator.next();
				UserStory story = pane.getStory();
				stories[index++] = story;
				// This entry must exist before hideStories runs, since that method finds the cards
				// to hide through this map.
				owner.pendingStories.put(story, pane);
			}
			owner.hideStories(stories);
		}
	}
}
