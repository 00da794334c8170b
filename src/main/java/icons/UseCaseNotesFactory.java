/*
 * Uses the same block type and property as UseCaseNoteFactory, but with repetition off, so its
 * children run once.
 */
package icons;

/** Reads a UseCaseNotes element: its children run once for a use case that has notes. */
public class UseCaseNotesFactory extends PointListFactory {

	@Override
	protected Condition2 createCondition() {
		return new PointListBlock(false, UseCase.USE_CASE_NOTES, false);
	}
}
