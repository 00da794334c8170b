/*
 * Plain mutable holder for one page's drawing values, read and written through short accessor
 * names. The transformed part is created once with the node and is never replaced.
 */
package icons;

/**
 * The drawn side of a {@link PageModel}: page number, width, height and rotation, and the
 * transformed part drawn on the page. Under the short names its synchronizer uses: the number
 * c()/a(int), the width e()/d(double), the height f()/e(double), the rotation g()/b(int) and the
 * part b().
 */
public class ShapeStyleNode {
	private int page;
	private double width;
	private double height;
	private int rotation;
	/**
	 * Final and created with the node, so b() always returns the same instance and changes made to
	 * it show through this node.
	 */
	private final TransformTarget part = new TransformTarget();

	public int c() {
		return page;
	}

	public void a(int value) {
		page = value;
	}

	public double e() {
		return width;
	}

	public void d(double value) {
		width = value;
	}

	public double f() {
		return height;
	}

	public void e(double value) {
		height = value;
	}

	public int g() {
		return rotation;
	}

	public void b(int value) {
		rotation = value;
	}

	/** The transformed part drawn on the page. */
	public TransformTarget b() {
		return part;
	}
}
