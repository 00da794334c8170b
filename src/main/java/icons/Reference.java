/*
 * Lets path walkers treat a branch as a sequence of steps whose last step is its current node; the
 * default methods work only through getStepCount, getStep and removeLastStep.
 */
package icons;

/**
 * A branch of a flow path as the path walkers keep it: the paths that a fork's branches follow
 * are pushed on a path's stack as references and swapped for their copies when the path is
 * copied ({@link PathBuilder} is one).
 */
public interface Reference {

	/** The number of steps of the branch. */
	int getStepCount();

	/** The step at the index of the branch. */
	Column getStep(int index);

	/** Drops the last step of the branch. */
	void removeLastStep();

	/** The node the branch leads to: its last step, or null while it has none. */
	default Column getNode() {
		int count = getStepCount();
		return count > 0 ? getStep(count - 1) : null;
	}

	/**
	 * Applies the cut of a loop to the branch: a branch that leads on into a loop that has been
	 * cut (its node is one of the loop's targets) drops that node, so it no longer enters the
	 * loop again.
	 */
	default void apply() {
		// The guard makes apply do nothing on a branch with no steps, so removeLastStep is never
		// called on an empty branch and getNode stays null.
		if (getStepCount() > 0) {
			removeLastStep();
		}
	}
}
