package icons;

public class Problem
{
	private String message;

	public Problem(String message)
	{
		this.setMessage(message);
	}

	/**
	 * Final because the constructor calls it, so an override cannot run before subclass fields
	 * exist.
	 */
	public final void setMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return this.message;
	}
}
