/*
 * Pairs a value with the time it was fetched; both are fixed at construction.
 */
package icons;

/**
 * A value RequestManager has fetched, with the time (milliseconds) it was fetched at.
 */
public class CacheEntry
{
	private final long time;
	private final Object value;

	public CacheEntry(long time, Object value)
	{
		this.time = time;
		this.value = value;
	}

	public long getTime()
	{
		return time;
	}

	public Object getValue()
	{
		return value;
	}
}
