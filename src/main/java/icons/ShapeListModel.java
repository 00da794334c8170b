/*
 * Shape2 state with a child array that a() reads and a(Shape2[]) replaces; the array is stored as
 * given, not copied.
 */
package icons;

/**
 * Stored state of a container shape: its own identity and the states of its child shapes, in
 * drawing order. a() gives the child states and a(Shape2[]) replaces them.
 */
public class ShapeListModel extends Shape2 {
	private Shape2[] children;

	/** The child shape states, or null when there are none. */
	public Shape2[] a() {
		return children;
	}

	public void a(Shape2[] children) {
		this.children = children;
	}
}
