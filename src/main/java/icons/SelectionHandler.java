package icons;

import java.awt.Rectangle;

/**
 * The layout commands of the editor of a main window on the views selected in its active
 * diagram: aligning, stretching, distributing and sizing them (each one undoable step of the
 * diagram's editor). The layout set before a command says which variant it applies:
 * "left", "center", "right", "top", "middle" or "bottom" for aligning, "horizontal" or
 * "vertical" for stretching and spacing, "width", "height" or "both" for sizing; with none set
 * the user is asked where the editor offers a choice.
 */
class SelectionHandler {

	private final AppContext4 context;

	private String layout;

	SelectionHandler(AppContext4 context) {
		this.context = context;
	}

	/** Sets the variant the next layout command applies (null: the command's default). */
	void setLayout(String layout) {
		this.layout = layout;
	}

	String getLayout() {
		return layout;
	}

	private DiagramEditor editor() {
		return context.getActiveEditor();
	}

	/** The diagram being edited; null when none is open. */
	public DiagramElement3 getDiagram() {
		return context.getActiveDiagram();
	}

	public ComponentState[] getSelection() {
		DiagramEditor editor = editor();
		return editor != null ? editor.getSelection().getSelection() : new ComponentState[0];
	}

	/** With topOnly, views inside a selected view are left out. */
	public ComponentState[] getSelection(boolean topOnly) {
		DiagramEditor editor = editor();
		return editor != null ? editor.getSelection().getSelection(topOnly) : new ComponentState[0];
	}

	/** Whether the diagram has shapes (to zoom to). */
	public boolean hasShapes() {
		DiagramEditor editor = editor();
		return editor != null && editor.hasElements();
	}

	/**
	 * Whether a zoom of the type (1 actual size, 3 fit, 4 width, 5 page, 6 whole diagram, 7
	 * selection) applies: actual size needs a zoom other than 100% unless forced, the fitting
	 * zooms need shapes and zooming to the selection a selection.
	 */
	public boolean canZoom(boolean force, int zoomType) {
		DiagramEditor editor = editor();
		if (editor == null || !editor.canZoom()) {
			return false;
		}
		switch (zoomType) {
		case 1:
			return force || editor.getZoom() != 1.0;
		case 7:
			return getSelection(true).length > 0;
		default:
			return editor.hasElements();
		}
	}

	/** Aligns the selected views' edges or centres (see the layout). */
	public void arrangeAlign() {
		DiagramEditor editor = editor();
		if (editor == null) {
			return;
		}
		if ("left".equals(layout)) {
			editor.alignLeft();
		} else if ("center".equals(layout)) {
			editor.alignHorizontalCenter();
		} else if ("right".equals(layout)) {
			editor.alignRight();
		} else if ("top".equals(layout)) {
			editor.alignTop();
		} else if ("middle".equals(layout)) {
			editor.alignVerticalCenter();
		} else if ("bottom".equals(layout)) {
			editor.alignBottom();
		} else {
			editor.showAlignDialog();
		}
	}

	/** Stretches the selected views to the group's width ("horizontal") or height ("vertical"). */
	public void groupAlign() {
		DiagramEditor editor = editor();
		if (editor == null) {
			return;
		}
		if ("vertical".equals(layout)) {
			editor.justifyVertical();
		} else {
			editor.justifyHorizontal();
		}
	}

	/** Spreads the selected views evenly by their edges or centres (see the layout). */
	public void distribute() {
		DiagramEditor editor = editor();
		if (editor == null) {
			return;
		}
		if ("left".equals(layout)) {
			editor.distributeLeftEdges();
		} else if ("right".equals(layout)) {
			editor.distributeRightEdges();
		} else if ("top".equals(layout)) {
			editor.distributeTopEdges();
		} else if ("bottom".equals(layout)) {
			editor.distributeBottomEdges();
		} else if ("center".equals(layout) || "horizontal".equals(layout)) {
			editor.distributeHorizontalCenters();
		} else if ("middle".equals(layout) || "vertical".equals(layout)) {
			editor.distributeVerticalCenters();
		} else {
			editor.showDistributeDialog();
		}
	}

	/** Gives the selected views the size of the first one ("width", "height" or both). */
	public void matchSize() {
		DiagramEditor editor = editor();
		if (editor == null) {
			return;
		}
		if ("width".equals(layout)) {
			editor.makeSameWidth();
		} else if ("height".equals(layout)) {
			editor.makeSameHeight();
		} else {
			editor.sameWidthAndHeight();
		}
	}

	/** Makes the gaps between the selected views equal ("horizontal" or "vertical"). */
	public void matchSpacing() {
		DiagramEditor editor = editor();
		if (editor == null) {
			return;
		}
		if ("vertical".equals(layout)) {
			editor.distributeVerticalSpacing();
		} else {
			editor.distributeHorizontalSpacing();
		}
	}

	/** The bounds of the selected views; null when none is selected. */
	public Rectangle getSelectionBounds() {
		ComponentState[] views = getSelection(true);
		Rectangle union = null;
		for (int i = 0; i < views.length; i++) {
			union = union == null ? views[i].getBounds() : union.union(views[i].getBounds());
		}
		return union;
	}

	/** Moves the selected views one place up in the drawing order (over the next view). */
	public void bringForward() {
		reorder(1);
	}

	/** Moves the selected views one place down in the drawing order. */
	public void sendBackward() {
		reorder(-1);
	}

	/**
	 * Moves each selected top-level view one step past its unselected neighbour; a run of
	 * selected views moves as a block, and a view already at the end stays.
	 */
	private void reorder(int step) {
		DiagramElement3 diagram = getDiagram();
		if (diagram == null) {
			return;
		}
		java.util.List<ComponentState> selected = java.util.Arrays.asList(getSelection(true));
		java.util.List<ComponentState> order = new java.util.ArrayList<ComponentState>(java.util.Arrays.asList(diagram.getChildren()));
		boolean moved = false;
		int n = order.size();
		// Walk from the end the views move towards, so each swap sees the final neighbour.
		for (int k = 0; k < n - 1; k++) {
			int index = step > 0 ? n - 2 - k : k + 1;
			ComponentState view = order.get(index);
			ComponentState next = order.get(index + step);
			if (selected.contains(view) && !selected.contains(next) && diagram.moveShape(view, step)) {
				order.set(index, next);
				order.set(index + step, view);
				moved = true;
			}
		}
		DiagramEditor editor = editor();
		if (moved && editor != null) {
			editor.refresh();
		}
	}
}
