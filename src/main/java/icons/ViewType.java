/*
 * Holds only a name, which is also its text form. Two objects built with the same name stay
 * distinct, so callers keep and pass around shared instances such as ProjectBrowser.
 */
package icons;

/**
 * A named kind of view: a docking pane type, or the type of a figure created on a canvas.
 * Types are compared by reference; the constants name the panes.
 */
public class ViewType {
	public static final ViewType ProjectBrowser = new ViewType("ProjectBrowser");

	private final String name;

	public ViewType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
