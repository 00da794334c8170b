/*
 * Holds a drawing's page values in plain fields, with no checks and no defaults beyond Java's
 * zeros and null.
 */
package icons;

/**
 * Stored page setup of a drawing, kept for undo and syncing: its values under short names, as the
 * undo edits read and set them: a()/a(int) the page number, b()/a(double) the width,
 * c()/b(double) the height, d()/b(int) the rotation and e()/a(StyleModel) the page style.
 */
public class PageModel {
	private int page;
	private double width;
	private double height;
	private int rotation;
	private StyleModel style;

	public int a() {
		return page;
	}

	public void a(int value) {
		page = value;
	}

	public double b() {
		return width;
	}

	/**
	 * The setter overloads differ only by parameter type. So a(1) sets the page while a(1.0) sets
	 * the width, and a literal of the wrong type sets another field.
	 */
	public void a(double value) {
		width = value;
	}

	public double c() {
		return height;
	}

	public void b(double value) {
		height = value;
	}

	public int d() {
		return rotation;
	}

	/**
	 * b(int) sets the rotation and b(double) the height, so a rotation must be passed as an int.
	 */
	public void b(int value) {
		rotation = value;
	}

	public StyleModel e() {
		return style;
	}

	public void a(StyleModel value) {
		style = value;
	}
}
