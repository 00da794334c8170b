/*
 * A SequenceBlockFactory whose only change is its condition, a ShapeTypeListBlock built for the
 * SubLevelOutFlow type.
 */
package icons;

/** Reads a SubLevelOutflows element: its children run for each sub-level out flows shape ("SubLevelOutFlow"). */
public class SubLevelOutflowsFactory extends SequenceBlockFactory {

	@Override
	protected Condition2 createCondition() {
		return new ShapeTypeListBlock("SubLevelOutFlow");
	}
}
