/*
 * Pairs a view component with the id it is stored under, and answers questions about the diagram
 * that view is on: whether it is editable, whether it is a grid diagram, and whether an element
 * may be deleted there. Every diagram query goes through getDiagram, so a null view or a view on
 * no diagram makes them answer null or false.
 */
package icons;

/**
 * Records that a model element is shown by a view on a diagram: the view and its id.
 */
public class ModelView {
	private final ComponentState view;
	private final String viewId;

	public ModelView(ComponentState view) {
		// Reads the id from the view itself, so the view must not be null here; the two-argument
		// constructor stores whatever it is given.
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

	/** The view as the source of what it shows (see {@link ComponentState#getModelRepository()}). */
	public ModelSource getModelSource() {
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

	/** Whether the view's diagram may be changed (it is on one that is editable). */
	public boolean isEditable() {
		DiagramElement3 diagram = getDiagram();
		return diagram != null && diagram.isEditable();
	}

	/** Whether the view is on a grid diagram, which lists its elements in a grid. */
	public boolean supportsGrid() {
		DiagramElement3 diagram = getDiagram();
		// The comparison is called on the grid TYPE constant, so a diagram with a null type counts
		// as not a grid.
		return diagram != null && DiagramElement4.TYPE.equals(diagram.getDiagramType());
	}

	/** Whether the columns of the view's grid may be chosen: on an editable grid diagram. */
	public boolean supportsColumnConfig() {
		return supportsGrid() && isEditable();
	}

	/** Whether the element may be deleted from this view: the view is editable and the element can be changed. */
	public boolean canDelete(ModelElement2 element) {
		// The checks run left to right, so a null element is rejected before isDeleted or
		// canModify is called on it.
		return isEditable() && element != null && !element.isDeleted() && element.canModify();
	}

	/** The view's name (that of its model element). */
	public String getName() {
		return view == null ? null : view.getName();
	}

	public boolean equals(Object o) {
		// Views are compared by identity and ids by value, with two null ids equal; hashCode
		// matches this by using the view's identity hash.
		return o instanceof ModelView && ((ModelView) o).view == view
				&& (viewId == null ? ((ModelView) o).viewId == null : viewId.equals(((ModelView) o).viewId));
	}

	public int hashCode() {
		return System.identityHashCode(view) * 31 + (viewId == null ? 0 : viewId.hashCode());
	}
}
