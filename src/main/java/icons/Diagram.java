package icons;

import java.util.Arrays;
import java.util.List;

/**
 * A diagram as windows and views see it: identity, type, project, its views and its
 * modified/loading state. {@link DiagramElement3} is the implementation.
 */
public abstract class Diagram {
	private String description;
	private boolean loading;
	private DiagramLock lock;

	public abstract String getId();

	public abstract String getName();

	public abstract String getTypeName();

	public abstract DiagramProject getDiagramProject();

	/** Every view of the diagram, parents before their children. */
	public abstract ComponentState[] getComponentStates();

	public abstract void removeComponentState(ComponentState view);

	public abstract boolean isModified();

	public abstract void setModified(boolean modified);

	/** The diagram's lock, or null while it has none. */
	public DiagramLock getLock() {
		return lock;
	}

	/** The diagram's lock; with create, one is made when the diagram has none. */
	public DiagramLock getLock(boolean create) {
		if (lock == null && create) {
			lock = new DiagramLock(this);
		}
		return lock;
	}

	/** Same as {@link #getComponentStates()}, as a list. */
	public List<ComponentState> getItems() {
		return Arrays.asList(getComponentStates());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** True while the diagram's content is being read. */
	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}
