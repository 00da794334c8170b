/*
 * An animated transition that, when its animation ends, queues a StoryDeferredRunner to show the
 * stored detail view in the sprint panel.
 */
package icons;

import javax.swing.SwingUtilities;

class StoryDeferredAction extends AnimatedTransition
{
	final AbstractModelView detail;
	final SprintPanel sprintPanel;


	StoryDeferredAction(SprintPanel sprintPanel, AbstractModelView detailView)
	{
		this.sprintPanel = sprintPanel;
		detail = detailView;
	}

	@Override
	protected void onAnimationEnd()
	{
		SwingUtilities.invokeLater(new StoryDeferredRunner(this));
	}

}
