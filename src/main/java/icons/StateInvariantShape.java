/*
 * A ClassFigure with the shape type "StateInvariant" and no behaviour of its own.
 */
package icons;

/**
 * The state invariant shape (type "StateInvariant").
 */
public class StateInvariantShape extends ClassFigure {
	public StateInvariantShape() {
		super("StateInvariant");
	}
}
