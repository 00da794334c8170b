/*
 * Holds a project, a server session and a single target slot that the three setters overwrite. The
 * target is therefore whichever of views, elements or diagram was set last, and a reader tells
 * them apart by the target's runtime type.
 */
package icons;

/**
 * Keeps what a workspace's selection was last (views, model elements, or a diagram of a
 * project) for its save helper, with the session of the server the project is shared through. The
 * workspace saves and restores this target with the other panes' targets while a detached
 * diagram frame has the focus.
 */
public class WorkspaceSaveService {
	private Project project;
	private ServerSession viewContext;
	private Object target;

	public WorkspaceSaveService(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}

	public ServerSession getViewContext() {
		return viewContext;
	}

	public void setViewContext(ServerSession viewContext) {
		this.viewContext = viewContext;
	}

	/** The views, model elements or diagram last set; null for none. */
	public Object getTarget() {
		return target;
	}

	public void setViews(ComponentState[] views) {
		target = views;
	}

	/** One element is kept as itself, several as the array. */
	public void setModelElements(ModelElement2[] elements) {
		// For example, an array of one element stores that element, an empty array is stored as
		// the empty array, and null stays null.
		target = elements != null && elements.length == 1 ? elements[0] : elements;
	}

	/** Keeps the diagram (null for none) and makes its project (when given) the current one. */
	public void setElement(DiagramElement3 diagram, Project project) {
		// A null project keeps the current one.
		if (project != null) {
			this.project = project;
		}
		target = diagram;
	}
}
