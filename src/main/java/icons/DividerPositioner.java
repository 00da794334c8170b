/*
 * A deferred task that puts the owner's split divider at 70 percent of the split pane's width.
 */
package icons;

class DividerPositioner implements Runnable
{
	final SprintStoryPanel panel;


	DividerPositioner(SprintStoryPanel sprintStoryPanel)
	{
		panel = sprintStoryPanel;
	}

	public void run()
	{
		panel.splitPane.setDividerLocation(0.7);
	}
}
