/*
 * The backlog board in the sprint story panel: it refreshes the checked count when the selection
 * changes, moves a card's story into the sprint when the card's action is handled, and opens the
 * card's detail in onItemAction.
 */
package icons;

import java.awt.Container;

class SprintBacklogPane extends AbstractStoryBoard
{
	final SprintStoryPanel owner;


	SprintBacklogPane(SprintStoryPanel sprintStoryPanel, Project project,
		Sprint sprint, Container viewContainer, ItemEventListener eventListener)
	{
		super(project, sprint, viewContainer, eventListener);
		owner = sprintStoryPanel;
	}

	@Override
	protected void onSelectionChanged()
	{
		owner.updateCheckedCount();
	}

	@Override
	protected void handleItemAction(UserStoryCard2 pane)
	{
		UserStory story = pane.getStory();
		// Recorded first, because hideStories finds the card to hide through this map.
		owner.pendingStories.put(story, pane);
		owner.hideStories(new UserStory[]
		{ story });
	}

	public void onItemAction(UserStoryCard2 pane)
	{
		owner.showDetail(pane, true);
	}
}
