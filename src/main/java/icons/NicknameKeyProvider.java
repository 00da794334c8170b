package icons;

/**
 * Helper class to get nickname for sorting.
 * 
 */
public class NicknameKeyProvider implements SortKeyProvider
{
	/**
	 * @see SortKeyProvider#getPrimaryKey(DiagramElement)
	 */
	public String getPrimaryKey(DiagramElement item)
	{
		return item.getNickname();
	}
	
	/**
	 * @see SortKeyProvider#useSecondaryKey()
	 */
	public boolean useSecondaryKey()
	{
		// With false here compareItems never asks for the secondary key, so the null below is not
		// used.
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
