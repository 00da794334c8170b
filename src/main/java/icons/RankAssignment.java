/*
 * Holds a rank text and its use case until apply sets the rank; nothing happens when either one is
 * null.
 */
package icons;

/**
 * A use case rank read from XML, set once the load is done.
 */
public class RankAssignment {
	private final String rank;
	private final UseCase useCase;

	public RankAssignment(String rank, UseCase useCase) {
		this.rank = rank;
		this.useCase = useCase;
	}

	public String getRank() {
		return rank;
	}

	public UseCase getUseCase() {
		return useCase;
	}

	/** Sets the rank, given as a number or as the name of a rank choice. */
	public void apply() {
		if (useCase == null || rank == null) {
			return;
		}
		try {
			// A numeric rank such as " 3 " is trimmed and set as the int 3; text that is not an
			// integer, e.g. "High", falls through to the catch.
			useCase.setRank(Integer.parseInt(rank.trim()));
		} catch (NumberFormatException e) {
			// The untrimmed text is stored as a string selection under UseCase.RANK.
			useCase.setModelPropertyAsStringSelection(UseCase.RANK, rank);
		}
	}
}
