/*
 * A ClassFigure that only fixes its type name to SubLevelInFlow.
 */
package icons;

/**
 * The sub level in flow shape (type "SubLevelInFlow").
 */
public class SubLevelInFlowShape extends ClassFigure {
	public SubLevelInFlowShape() {
		super("SubLevelInFlow");
	}
}
