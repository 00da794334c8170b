package icons;

/**
 * Helper class to get display name for sorting.
 * 
 */
public class DisplayNameKeyProvider implements SortKeyProvider
{
	/**
	 * @see SortKeyProvider#getPrimaryKey(DiagramElement)
	 */
	public String getPrimaryKey(DiagramElement item)
	{
        return DisplayNames.getDisplayName(item);
    }
	/**
	 * @see SortKeyProvider#useSecondaryKey()
	 */
	public boolean useSecondaryKey()
	{
		// Returning false means compareItems never calls getSecondaryKey, so its null result is
		// not used.
		return false;
	}
	
	/**
	 * @see SortKeyProvider#getSecondaryKey(DiagramElement)
	 */
	public String getSecondaryKey(DiagramElement item)
	{
		return null;
	}
}
