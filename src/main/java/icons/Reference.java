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
}
