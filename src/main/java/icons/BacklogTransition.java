/*
 * An animated transition that, once its animation ends, queues the owner's restoreBacklogView on
 * the event thread, which swaps in the detail panel.
 */
package icons;

import javax.swing.SwingUtilities;

class BacklogTransition extends AnimatedTransition
{
	final SprintStoryPanel owner;


	BacklogTransition(SprintStoryPanel sprintStoryPanel)
	{
		owner = sprintStoryPanel;
	}

	@Override
	protected void onAnimationEnd()
	{
		SwingUtilities.invokeLater(new RestoreBacklogTask(this));
	}
}
