/*
 * Hosts a use case diagram's canvas in a panel and routes edit requests to it. The canvas is the
 * diagram's existing editor when it has one, else a new one. refreshView repaints either the whole
 * canvas or only the changed shapes, and it always ends the diagram's update. The inner controller
 * locks the canvas, hands out connection handles and answers reveal requests by scrolling,
 * centring, repainting or focusing on the selection.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * The editor of a use case diagram as a part of a window: the diagram's canvas (a
 * {@link DiagramEditor}), the panels around it and the controller that drives its editing.
 */
public class UseCaseDiagramEditor extends JPanel implements DiagramPart {

	private final UseCaseDiagramBase diagram;
	private final DiagramEditor view;
	private final PanelHolder panels;
	private final Controller controller;

	/** An editor of the diagram, with the given panels around it (null for none). */
	public UseCaseDiagramEditor(UseCaseDiagramBase diagram, PanelHolder panels) {
		super(new BorderLayout());
		this.diagram = diagram;
		// Reusing an editor the diagram already has means the same canvas is shown here, not a
		// second one.
		this.view = diagram.getEditor() != null ? diagram.getEditor() : new DiagramEditor(diagram);
		this.panels = panels;
		this.controller = new Controller();
		add(view, BorderLayout.CENTER);
	}

	/** The component showing the editor. */
	public Component getComponent() {
		return this;
	}

	/** The diagram edited. */
	public UseCaseDiagramBase getDiagramView() {
		return diagram;
	}

	public PanelHolder getPanelHolder() {
		return panels;
	}

	public EditController getEditController() {
		return controller;
	}

	public void activate() {
		view.activate();
	}

	public void deactivate() {
		view.deactivate();
	}

	/** Whether the diagram has changes not saved yet. */
	public boolean isModified() {
		return diagram.isModified();
	}

	/** Marks the diagram as being updated; {@link #refreshView} ends the update. */
	public void setUpdating(boolean updating) {
		diagram.setUpdating(updating);
	}

	/**
	 * Paints the diagram again and ends its update: with changedElementsOnly only the views
	 * changed since they were last saved (and, when recursive, the views inside them), else the
	 * whole canvas.
	 */
	public void refreshView(boolean changedElementsOnly, boolean recursive) {
		try {
			if (changedElementsOnly) {
				for (ComponentState shape : diagram.getChildren()) {
					repaintChanged(shape, recursive);
				}
			} else {
				view.refresh();
			}
		} finally {
			// This is in finally, so the diagram leaves update mode even if painting throws.
			diagram.setUpdating(false);
		}
	}

	private void repaintChanged(ComponentState shape, boolean recursive) {
		if (shape.isDirty()) {
			Rectangle r = shape.getBounds();
			double zoom = view.getZoom();
			// Model bounds are scaled by the zoom and padded by 4 pixels on each side; e.g. at
			// zoom 1.5, a shape at (10,10) sized 20x20 repaints from (11,11) with size 38x38.
			view.getCanvas().repaint((int) Math.floor(r.x * zoom) - 4, (int) Math.floor(r.y * zoom) - 4,
					(int) Math.ceil(r.width * zoom) + 8, (int) Math.ceil(r.height * zoom) + 8);
		}
		// Children are visited even when their parent is clean, so a changed shape inside an
		// unchanged one is still repainted.
		if (recursive) {
			for (ComponentState child : shape.getChildArray()) {
				repaintChanged(child, true);
			}
		}
	}

	/** Drives the editing of the diagram for the panel hosting the editor. */
	private class Controller implements EditController {

		private final EditPartSelectionManager selection = new EditPartSelectionManager(view);

		/** A disabled controller locks the diagram against changes. */
		public void setEnabled(boolean enabled) {
			view.setLocked(!enabled);
		}

		public void release() {
			selection.releaseAll();
			view.setLocked(false);
		}

		public EditPartHandle findHandle(AssociationConnection connection) {
			// The connection must be the very object the diagram holds under its id, not just one
			// with an equal id; otherwise there is no handle.
			if (connection != null && diagram.findComponent(connection.getId()) == connection) {
				return new ViewPartHandle(connection, view.getCanvas());
			}
			return null;
		}

		public DiagramElement3 getCurrentDiagram() {
			return diagram;
		}

		public EditPartSelectionManager getSelectionManager() {
			return selection;
		}

		public boolean request(RequestData request) {
			// Only reveal requests are handled; any other type returns false, so the caller knows
			// the request was refused.
			if (request.type != RequestData.REVEAL) {
				return false;
			}
			Rectangle shown = selectionBounds();
			if (shown != null) {
				Canvas canvas = view.getCanvas();
				if ((request.detail & RequestData.REVEAL_SCROLL) != 0) {
					canvas.scrollRectToVisible(shown);
				}
				if ((request.detail & RequestData.REVEAL_CENTER) != 0) {
					JViewport viewport = view.getScrollPane().getViewport();
					Rectangle visible = viewport.getViewRect();
					// Asking the canvas to show a viewport-sized rectangle centred on the
					// selection scrolls the selection to the middle, as far as the canvas edges
					// allow.
					canvas.scrollRectToVisible(new Rectangle(shown.x + shown.width / 2 - visible.width / 2,
							shown.y + shown.height / 2 - visible.height / 2, visible.width, visible.height));
				}
				if ((request.detail & RequestData.REVEAL_REPAINT) != 0) {
					canvas.repaint();
				}
			}
			// Focus is requested even when nothing is selected, unlike scrolling and repainting.
			if ((request.detail & RequestData.REVEAL_FOCUS) != 0) {
				view.getCanvas().requestFocusInWindow();
			}
			return true;
		}

		/** The selected views' area on the canvas (zoom applied), or null when none is selected. */
		private Rectangle selectionBounds() {
			Rectangle union = null;
			for (ComponentState selected : view.getSelectionModel().getSelection()) {
				// Bounds are in model coordinates; the union is scaled by the zoom afterwards,
				// rounding outward with floor and ceil.
				union = union == null ? selected.getBounds() : union.union(selected.getBounds());
			}
			if (union == null) {
				return null;
			}
			double zoom = view.getZoom();
			return new Rectangle((int) Math.floor(union.x * zoom), (int) Math.floor(union.y * zoom),
					(int) Math.ceil(union.width * zoom), (int) Math.ceil(union.height * zoom));
		}
	}
}
