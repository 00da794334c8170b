package icons;

import java.util.Comparator;

/**
 * Orders stories by their index in a given list.
 */
class ModelIndexComparator implements Comparator {
	
	private final UserStoryPackageList order;
	
	public ModelIndexComparator(UserStoryPackageList order) {
		this.order = order;
	}

	/**
	 * @param src
	 * @param target
	 * @return Returns the difference between the 1st story index in the
	 *         {@link #order} list, and the second story index in the same
	 *         list.
	 */
	public int compareByIndex( UserStory src, UserStory target ) {
		// Stories sort by their position in order; e.g. indices 4 and 1 give 3, so the first story
		// sorts after the second.
		return order.indexOfPackage( src ) - order.indexOfPackage( target );
	}
	
	/**
	 * @param src
	 * @param target
	 * @return casts both arguments to {@link UserStory} and passes to
	 *         {@link #compareByIndex(UserStory, UserStory)}
	 */
	@Override
	public int compare( Object src, Object target ) {
		// Any argument that is not a UserStory throws ClassCastException.
		UserStory srcElement = ( UserStory )src;
		UserStory targetElement = ( UserStory )target;
		return compareByIndex( srcElement, targetElement );
	}
	
}
