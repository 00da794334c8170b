/*
 * Gesture set registered under the name "Default", passing null as its second argument.
 */
package icons;

/** The general editing gestures, used where no diagram type has a set of its own. */
public class DefaultGestureSet extends DiagramGestureSet {
	public DefaultGestureSet() {
		super("Default", null);
	}
}
