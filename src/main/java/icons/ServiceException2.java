/*
 * Checked exception thrown by ServerConnection.markNotificationRead, with a message and an
 * optional cause.
 */
package icons;

/**
 * A call to the teamwork messaging (notification) service failed.
 */
public class ServiceException2 extends Exception
{
	public ServiceException2(String message)
	{
		super(message);
	}

	public ServiceException2(String message, Throwable cause)
	{
		super(message, cause);
	}
}
