/*
 * Reacts to stories removed from the sprint list. Each removed story with a pending backlog card
 * is dropped from pendingStories and its card shown again, and only the first such card is
 * selected and then scrolled into view later.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

class RemovedStoriesListener implements PropertyChangeListener
{
	final SprintStoryPanel owner;


	RemovedStoriesListener(SprintStoryPanel sprintStoryPanel)
	{
		owner = sprintStoryPanel;
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		Object value = event.getNewValue();
		// Events whose new value is not a story array are ignored.
		if(value instanceof UserStory[])
		{
			UserStory[] stories = (UserStory[])value;
			boolean scroll = true;
			for (UserStory story : stories)
			{
				UserStoryCard2 card = (UserStoryCard2)owner.pendingStories.remove(story);
				if(card != null)
				{
					card.setVisible(true);
					if(scroll)
					{
						scroll = false;
						card.getBoard().select(card);
						SwingUtilities.invokeLater(new ScrollToCardTask(this, card));
					}
				}
			}
		}
	}
}
