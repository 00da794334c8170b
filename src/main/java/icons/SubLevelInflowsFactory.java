/*
 * A SequenceBlockFactory whose only change is its condition, a ShapeTypeListBlock built for the
 * SubLevelInFlow type.
 */
package icons;

/** Reads a SubLevelInflows element: its children run for each sub-level in flows shape ("SubLevelInFlow"). */
public class SubLevelInflowsFactory extends SequenceBlockFactory {

	@Override
	protected Condition2 createCondition() {
		return new ShapeTypeListBlock("SubLevelInFlow");
	}
}
