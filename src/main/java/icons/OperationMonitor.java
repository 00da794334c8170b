package icons;

/**
 * Tells the IDE actions whether a long model operation (opening, committing, synchronizing a
 * project) is running, so that they do not start another one meanwhile: the session is locked
 * from ProjectContext.beginOperation until endOperation.
 */
public final class OperationMonitor
{
	private static final OperationMonitor INSTANCE = new OperationMonitor();

	private OperationMonitor()
	{
	}

	public static OperationMonitor getInstance()
	{
		return INSTANCE;
	}

	public boolean isBusy()
	{
		return AppState.getInstance().isLocked();
	}
}
