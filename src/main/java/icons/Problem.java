package icons;

public class Problem
{
	private String message;

	private String suggestion;

	public Problem(String message)
	{
		this.setMessage(message);
	}

	/** A problem with a suggestion of how to mend it. */
	public Problem(String message, String suggestion)
	{
		this(message);
		this.suggestion = suggestion;
	}

	/** Same as {@link #getMessage()}. */
	public String getProblem()
	{
		return getMessage();
	}

	/** Same as {@link #getMessage()}: the title of a quality rule the element breaks. */
	public String getTitle()
	{
		return getMessage();
	}

	/** Same as {@link #getSuggestion()}: the description of a quality rule the element breaks. */
	public String getDescription()
	{
		return suggestion;
	}

	/** How to mend the problem; null when there is no suggestion. */
	public String getSuggestion()
	{
		return suggestion;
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
