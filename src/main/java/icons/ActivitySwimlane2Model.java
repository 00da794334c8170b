package icons;

/**
 * The activity swimlane2 shape (type "ActivitySwimlane2").
 */
public class ActivitySwimlane2Model extends ClassFigure {
	public ActivitySwimlane2Model() {
		super("ActivitySwimlane2");
	}
}
