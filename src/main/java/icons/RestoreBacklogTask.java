/*
 * A runnable queued by BacklogTransition that calls restoreBacklogView on the transition's owner.
 */
package icons;

class RestoreBacklogTask implements Runnable
{
	final BacklogTransition transition;


	RestoreBacklogTask(BacklogTransition backlogTransition)
	{
		transition = backlogTransition;
	}

	public void run()
	{
		transition.owner.restoreBacklogView();
	}
}
