/*
 * Supplies PointListFactory with a repeating block over note points that, unlike the note-level
 * factories, descends into sub-points.
 */
package icons;

/** Reads a UseCaseNotePointIterationBlock: every point of the note, sub-points depth first. */
public class UseCaseNotePointIterationBlockFactory extends PointListFactory {

	@Override
	protected Condition2 createCondition() {
		return new PointListBlock(true, Note.NOTE_POINTS, true);
	}
}
