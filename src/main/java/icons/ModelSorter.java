package icons;

import java.util.Arrays;

/**
 * ModelSorter provides utility functions to sort elements or shapes.
 * 
 */
public class ModelSorter
{        
	/**
	 * Sorts the given elements by nickname in ascending order.
	 * 
	 * @param elements the elements to sort
	 */
	public static void sortByNickname(DiagramElement[] elements)
	{
		sortByNickname(elements, true);
	}
        
	/**
	 * Sorts the given elements by nickname.
	 * 
	 * @param elements the elements to sort
	 * @param ascending true to sort in ascending order, false otherwise
	 */
	public static void sortByNickname(DiagramElement[] elements, boolean ascending)
	{
		NicknameKeyProvider keyProvider = new NicknameKeyProvider();		
		// Neither shown key provider uses a secondary key, so ties keep their input order.
		sort(elements, ascending, keyProvider);
	}
        
	/**
	 * Sorts the given elements by display name in ascending order.
	 * 
	 * @param elements the elements to sort
	 */
	public static void sortByDisplayName(DiagramElement[] elements)
	{
		sortByDisplayName(elements, true);
	}
        
	/**
	 * Sorts the given elements by display name.
	 * 
	 * @param elements the elements to sort
	 * @param ascending true to sort in ascending order, false otherwise
	 */
	public static void sortByDisplayName(DiagramElement[] elements, boolean ascending)
	{
		DisplayNameKeyProvider keyProvider = new DisplayNameKeyProvider();		
		sort(elements, ascending, keyProvider);
	}
	        
	/**
	 * Sorts the given elements using the given sort key provider.
	 * 
	 * @param elements the elements to sort
	 * @param ascending the sort order
	 * @param keyProvider the sort key provider
	 */
	public static void sort(DiagramElement[] elements, boolean ascending, SortKeyProvider keyProvider)
	{
		// Arrays.sort on objects is stable, so elements with equal keys keep their input order.
		int direction = ascending ? 1 : -1;
		Arrays.sort(elements, new SorterComparator(keyProvider, direction));
	}	

	/**
	 * Compares two elements using the given sort key provider.
	 * 
	 * @param item1 first element
	 * @param item2 second element
	 * @param keyProvider the sort key provider
	 * @param direction 1 for ascending, -1 for descending
	 * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
	 */
	public static int compareItems(DiagramElement item1, DiagramElement item2, SortKeyProvider keyProvider, int direction)
	{
		String strPrim1 = keyProvider.getPrimaryKey(item1);
		String strPrim2 = keyProvider.getPrimaryKey(item2);
		String sPrim1, sPrim2, sSec1, sSec2;

		// Null keys count as empty, and keys are lowercased with the default locale before
		// comparing.
		sPrim1 = (strPrim1 == null ) ? "" : strPrim1.toLowerCase();
		sPrim2 = (strPrim2 == null ) ? "" : strPrim2.toLowerCase();

		// Example: ascending ["b", "", "a"] sorts to ["a", "b", ""]; descending gives ["", "b",
		// "a"], because the direction also flips the empty-name rule.
		int compare;
		
		// Apply the direction to the compare values.
		if (sPrim1.length() == 0 && sPrim2.length() != 0) {
			// Empty name goes after the other one in the given direction.
			compare = 1 * direction;
		} else if (sPrim2.length() == 0 && sPrim1.length() != 0) {
			// Empty name goes after the other one in the given direction.
			compare = -1 * direction;
		} else {
			// Sort in specified direction.
			compare = StringComparator.compareString(sPrim1, sPrim2) * direction;
		}
		
		// Use secondary key if primary keys are equal and the provider supports it.
		if (compare == 0 && keyProvider.useSecondaryKey()) {
			strPrim1 = keyProvider.getSecondaryKey(item1);;
			strPrim2 = keyProvider.getSecondaryKey(item2);
			sSec1 = (strPrim1 == null ) ? "" : strPrim1.toLowerCase();
			sSec2 = (strPrim2 == null ) ? "" : strPrim2.toLowerCase();
			if (sSec1.length() == 0 && sSec2.length() != 0) {
				// Empty names are moved to the end.
				compare = 1;
			} else if (sSec2.length() == 0 && sSec1.length() != 0) {
				// Empty names are moved to the end.
				compare = -1;
			} else {
				// Secondary key ignores the direction.
				compare = StringComparator.compareString(sSec1, sSec2);
			}
		}

		return compare;
	}	
}
