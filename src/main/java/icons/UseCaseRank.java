package icons;

/**
 * Wraper class for displaying Use Case rank.
 */
public class UseCaseRank implements Comparable {

	/**
	 * Rank value and its display label.
	 */
	public final int rank;
	public final String label;

	/**
	 * Construct rank object from integer.
	 */
	public UseCaseRank(int rank) {
		this.rank = rank;
		this.label = EnumLabels.getLabel("UseCase", "ucRank", rank);
	}

	/**
	 * String representation.
	 */
	@Override
	public String toString() {
		return label;
	}

	public int compareRank(UseCaseRank rank) {
		return rankOf(this.rank) - rankOf(rank.rank);
	}

	/**
	 * Returns the priority marks for a rank, or null if it has none.
	 */
	public static String labelFor(int status) {
		String result = null;
		switch (status) {
		case 1:
			result = "!!!";
			break;
		case 2:
			result = "!!";
			break;
		case 3:
			result = "!";
			break;
		}
		return result;
	}

	/**
	 * Sort order: ranks 1, 2 and 3 come first, then 0.
	 */
	public static int[] order = new int[] { 1, 2, 3, 0 };

	/**
	 * Returns the 1-based position of the rank in order, so rank 1 gives 1 and rank 0 gives 4. Any
	 * unlisted rank gives 5 and sorts last.
	 */
	public static final int rankOf(int rank) {
		int result = 1;
		for (int s : order) {
			if (rank == s) {
				return result;
			}

			++result;
		}

		return result;
	}

	/**
	 * Comparing with anything other than a UseCaseRank throws ClassCastException.
	 */
	public int compareTo(Object object) {
		return compareRank((UseCaseRank) object);
	}

}
