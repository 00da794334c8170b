package icons;

import javax.swing.SwingUtilities;

class StoryDeferredAction extends AnimatedTransition
{
	final DetailView detail;
	final SprintPanel sprintPanel;


	StoryDeferredAction(SprintPanel sprintPanel, DetailView detailView)
	{
		this.sprintPanel = sprintPanel;
		detail = detailView;
	}

	@Override
	protected void onAnimationEnd()
	{
		// The detail view is shown on a later event-thread turn, after the animation ends.
		SwingUtilities.invokeLater(new StoryDeferredRunner(this));
	}

}
