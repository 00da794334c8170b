package icons;

import java.util.Comparator;

/**
 * <p>
 * This defines how user stories are to be listed. This is simply
 * defined as being alphabetical order of the nicknames, ignoring case,
 * with missing nicknames first...
 */
class NicknameComparator3 implements Comparator {
	
	NicknameComparator3(UserStoryMenuListener parent) {
		this.menuListener = parent;
	}
	
	final			UserStoryMenuListener	menuListener;
	
	/**
	 * Null and empty nicknames are treated alike and sort before any named story. Two missing
	 * nicknames compare equal, so the stable sort keeps their order.
	 */
	public int compareNicknames(UserStoryPackage a, UserStoryPackage b) {
		int results = 0;
		String aName = a.getNickname();
		String bName = b.getNickname();
		if ((aName != null) && (aName.length() != 0)) {
			if ((bName != null) && (bName.length() != 0)) {
				// Case is ignored, so "apple" and "Apple" compare equal.
				results = aName.compareToIgnoreCase(bName);
			} else {
				results = 1;
			}
		} else {
			if ((bName != null) && (bName.length() > 0)) {
				results = -1;
			}
		}
		return results;
	}

	/**
	 * <p>
	 * Compares its two arguments for order.  Returns a negative integer,
	 * zero, or a positive integer as the first argument is less than, equal
	 * to, or greater than the second.<p>
	 *
	 * @param o1 the first object to be compared.
	 * @param o2 the second object to be compared.
	 * @return a negative integer, zero, or a positive integer as the
	 *         first argument is less than, equal to, or greater than the
	 *	       second.
	 * @throws ClassCastException if the arguments are not user story packages.
	 */
	public int compare(Object o1, Object o2) {
		// This is a raw comparator, so a non-package argument throws ClassCastException here.
		return compareNicknames((UserStoryPackage) o1, (UserStoryPackage) o2);
	}

}	//	end of inner class
