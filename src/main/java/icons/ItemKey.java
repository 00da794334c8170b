/*
 * A value key for caching server item lists. equals and hashCode depend on both fields, and both
 * may be null.
 */
package icons;

/**
 * Names a list of items on the teamwork server (the kind of item and the id of their owner); it is
 * the key under which RequestManager caches the fetched items.
 */
public final class ItemKey
{
	private final String kind;
	private final String ownerId;

	public ItemKey(String kind, String ownerId)
	{
		this.kind = kind;
		this.ownerId = ownerId;
	}

	public String getKind()
	{
		return kind;
	}

	public String getOwnerId()
	{
		return ownerId;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ItemKey))
		{
			return false;
		}
		ItemKey other = (ItemKey)o;
		// Nulls compare equal to each other, so two keys with null owners still match.
		return same(kind, other.kind) && same(ownerId, other.ownerId);
	}

	private static boolean same(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode()
	{
		// Built from the same fields as equals, with null counting as 0, so equal keys always hash
		// the same.
		return (kind == null ? 0 : kind.hashCode()) * 31 + (ownerId == null ? 0 : ownerId.hashCode());
	}

	public String toString()
	{
		// A null field prints as "null", for example "task:null".
		return kind + ":" + ownerId;
	}
}
