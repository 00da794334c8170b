package icons;

/**
 * An interface to provide key to sort the elements
 * 
 */
public interface SortKeyProvider
{
	/**
	 * Gets the primary key of the given element.
	 * 
	 * @param item the element to get the primary key
	 * @return the primary key string value
	 */
	String getPrimaryKey(DiagramElement item);
	
	/**
	 * Checks if the secondary key is needed.
	 * 
	 * @return true if the secondary key is needed, false otherwise
	 */
	boolean useSecondaryKey();
	
	/**
	 * Gets the secondary key of the given element.
	 * 
	 * @param item the element to get the secondary key
	 * @return the secondary key string value
	 */
	String getSecondaryKey(DiagramElement item);
}
