/*
 * Checked exception with a message and an optional cause, and no other state.
 */
package icons;

/**
 * A teamwork server service failed: the request was refused or could not be sent.
 */
public class ServiceException extends Exception
{
	public ServiceException(String message)
	{
		super(message);
	}

	public ServiceException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
