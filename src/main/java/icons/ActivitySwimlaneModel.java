/*
 * Class figure of type "ActivitySwimlane" with no state of its own.
 */
package icons;

/**
 * The activity swimlane shape (type "ActivitySwimlane").
 */
public class ActivitySwimlaneModel extends ClassFigure {
	public ActivitySwimlaneModel() {
		super("ActivitySwimlane");
	}
}
