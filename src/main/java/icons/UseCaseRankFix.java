/*
 * Holds a RankAssignment built when the use case is read and runs it from apply; the session and
 * rule arguments are not used.
 */
package icons;

/**
 * Sets a use case's rank read from a file of a version before 7.0.0, once everything is read
 * (the rank is given as a number or as the name of a rank choice; see {@link RankAssignment}).
 */
class UseCaseRankFix implements ModelFix {
	private final RankAssignment assignment;

	UseCaseRankFix(String rank, UseCase useCase) {
		this.assignment = new RankAssignment(rank, useCase);
	}

	@Override
	public void apply(FixSession session, RuleContext rule) {
		assignment.apply();
	}
}
