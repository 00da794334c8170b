/*
 * Holds a named flow path with its start component and branch steps, filled through protected
 * setters. isNew starts true until a caller marks the path as matched.
 */
package icons;

/**
 * A named path through a flow: the component it starts from and the steps taken where the flow
 * branches. A path is new while it has not been matched to one already stored.
 */
public class Path {
	private String name;
	private ComponentState component;
	private PathStep[] steps;
	private boolean isNew = true;

	public String getName() {
		return name;
	}

	protected void setPathName(String name) {
		this.name = name;
	}

	/** The component the path starts from, or null for an empty path. */
	public ComponentState getComponent() {
		return component;
	}

	protected void setPathComponent(ComponentState component) {
		this.component = component;
	}

	/** The steps, or null when none are recorded. */
	public PathStep[] getSteps() {
		// Returns the stored array itself, so changes made to it show in the path.
		return steps;
	}

	protected void setPathSteps(PathStep[] steps) {
		this.steps = steps;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	@Override
	public String toString() {
		// An unnamed path prints as an empty string, never null.
		return name != null ? name : "";
	}
}
