package icons;

/**
 * Wraper class for displaying Use Case status.
 */
public class UseCaseStatus implements Comparable {

	/**
	 * Status value and its display label.
	 */
	public final int value;
	public final String label;

	/**
	 * Construct status object from integer.
	 */
	public UseCaseStatus(int value) {
		this.value = value;
		this.label = EnumLabels.getLabel("UseCase", "status", value);
	}

	/**
	 * String representation.
	 */
	@Override
	public String toString() {
		return label;
	}

	public int compareStatus(UseCaseStatus status) {
		return orderOf(value) - orderOf(status.value);
	}

	public static int[] order = new int[] { 0, 1, 2, 3, 4, 5, 6 };

	/**
	 * Returns the 1-based position in order, so values 0 to 6 give 1 to 7. Any unlisted value
	 * gives 8 and sorts last.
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
	 * Comparing with anything other than a UseCaseStatus throws ClassCastException.
	 */
	public int compareTo(Object object) {
		return compareStatus((UseCaseStatus) object);
	}

}
