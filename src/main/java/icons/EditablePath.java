/*
 * Public setters forward to Path's setPathName, setPathComponent and setPathSteps so callers can
 * fill the path in; defaultName is a separate field that none of these setters touch.
 */
package icons;

/**
 * A path built from a flow, whose name, start and steps can be set. It remembers the name it was
 * given when built (its default name), so a path still carrying it counts as not renamed.
 */
public class EditablePath extends Path {
	private String defaultName;

	public void setName(String name) {
		setPathName(name);
	}

	public String getDefaultName() {
		return defaultName;
	}

	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}

	public void setComponent(ComponentState component) {
		setPathComponent(component);
	}

	public void setSteps(PathStep[] steps) {
		setPathSteps(steps);
	}
}
