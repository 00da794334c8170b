package icons;

/**
 * Wraper class for displaying User Story status.
 */
public class UserStoryStatus implements Comparable {

	/**
	 * Status value and its display label.
	 */
	public final int value;
	public final String label;

	/**
	 * Construct status object from integer.
	 */
	public UserStoryStatus(int value) {
		this.value = value;
		this.label = EnumLabels.getLabel("UserStory", "status", value);
	}

	/**
	 * String representation.
	 */
	@Override
	public String toString() {
		return label;
	}

	public int compareStatus(UserStoryStatus status) {
		return orderOf(value) - orderOf(status.value);
	}

	public static int[] order = new int[] { 0, 1, 2, 3 };

	/**
	 * Returns the 1-based position in order, so values 0 to 3 give 1 to 4. Any unlisted value
	 * gives 5 and sorts last.
	 */
	public static final int orderOf(int value) {
		int result = 1;
		for (int s : order) {
			if (value == s) {
				return result;
			}

			++result;
		}

		return result;
	}

	/**
	 * Comparing with anything other than a UserStoryStatus throws ClassCastException.
	 */
	public int compareTo(Object object) {
		return compareStatus((UserStoryStatus) object);
	}

}
