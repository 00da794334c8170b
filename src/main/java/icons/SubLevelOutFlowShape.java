/*
 * A ClassFigure that only fixes its type name to SubLevelOutFlow.
 */
package icons;

/**
 * The sub level out flow shape (type "SubLevelOutFlow").
 */
public class SubLevelOutFlowShape extends ClassFigure {
	public SubLevelOutFlowShape() {
		super("SubLevelOutFlow");
	}
}
