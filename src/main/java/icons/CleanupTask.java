package icons;

import javax.swing.SwingUtilities;

/**
 * Runnable whose run() calls AppController.update(). The owner is fixed at construction.
 */
class CleanupTask implements Runnable
{

	final TaskSource owner;

	CleanupTask(TaskSource owner)
	{
	    this.owner = owner;
	}

	/** Runs the task on the event thread. */
	void execute()
	{
		SwingUtilities.invokeLater(this);
	}

	public void run()
	{
		AppController.update();
    }
}
