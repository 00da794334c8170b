/*
 * A runnable that passes the action's stored detail view to its sprint panel's showStoryDetails.
 */
package icons;

class StoryDeferredRunner implements Runnable
{
	final StoryDeferredAction action;


	StoryDeferredRunner(StoryDeferredAction storyDeferredAction)
	{
		action = storyDeferredAction;
	}

	public void run()
	{
		action.sprintPanel.showStoryDetails(action.detail);
	}

}
