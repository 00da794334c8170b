/*
 * Supplies PointListFactory with a repeating block over the use case's notes that does not descend
 * into sub-points.
 */
package icons;

/** Reads a UseCaseNote element: its children run for each note of the use case in turn. */
public class UseCaseNoteFactory extends PointListFactory {

	@Override
	protected Condition2 createCondition() {
		return new PointListBlock(true, UseCase.USE_CASE_NOTES, false);
	}
}
