package icons;

/**
 * Records that a model element is shown by a view on a diagram: the view and its id.
 */
public class ModelView {
	private final ComponentState view;
	private final String viewId;

	public ModelView(ComponentState view) {
		this(view, view.getId());
	}

	/**
	 * @param viewId the id under which the view was stored (normally the view's own id)
	 */
	public ModelView(ComponentState view, String viewId) {
		this.view = view;
		this.viewId = viewId;
	}

	public String getViewId() {
		return viewId;
	}

	public ComponentState getComponent() {
		return view;
	}

	/** Same as {@link #getComponent()}. */
	public ComponentState getViewComponent() {
		return view;
	}

	/** Same as {@link #getComponent()}. */
	public ComponentState getViewObject() {
		return view;
	}

	/** Same as {@link #getComponent()}. */
	public ComponentState getViewShape() {
		return view;
	}

	/** The diagram the view is on, or null when it is on none. */
	public DiagramElement3 getDiagram() {
		return view == null ? null : view.getDiagram();
	}

	/** The project of the view's diagram, or null. */
	public DiagramProject getDiagramProject() {
		DiagramElement3 diagram = getDiagram();
		return diagram == null ? null : diagram.getDiagramProject();
	}

	/** The view's name (that of its model element). */
	public String getName() {
		return view == null ? null : view.getName();
	}

	public boolean equals(Object o) {
		return o instanceof ModelView && ((ModelView) o).view == view
				&& (viewId == null ? ((ModelView) o).viewId == null : viewId.equals(((ModelView) o).viewId));
	}

	public int hashCode() {
		return System.identityHashCode(view) * 31 + (viewId == null ? 0 : viewId.hashCode());
	}
}
