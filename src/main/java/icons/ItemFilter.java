package icons;

/**
 * Filter that determines whether a named item is accepted.
 */
public interface ItemFilter
{
	/**
	 * Gets the list of included names.
	 * @return the list of included names, or null
	 */
	String[] getIncludedNames();
	
	/**
	 * Gets the list of excluded names.
	 * @return the list of excluded names, or null
	 */
	String[] getExcludedNames();
	
	/**
	 * Gets the list of required names.
	 * @return the list of required names, or null
	 */
	String[] getRequiredNames();
	
	/**
	 * Gets the list of preferred names.
	 * @return the list of preferred names, or null
	 */
	String[] getPreferredNames();
	
	/**
	 * Determines whether to include an item or not.
	 * 
	 * @param featureName the item name
	 * @return true to accept, false to reject
	 */
	boolean accepts(String featureName);
}
