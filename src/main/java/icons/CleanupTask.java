package icons;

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

	public void run()
	{
		AppController.update();
    }
}
