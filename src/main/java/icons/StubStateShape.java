/*
 * A ClassFigure that only fixes its type name to StubState.
 */
package icons;

/**
 * The stub state shape (type "StubState").
 */
public class StubStateShape extends ClassFigure {
	public StubStateShape() {
		super("StubState");
	}
}
