/*
 * Hooks a canvas's mouse and key events to name editing, deletion and popups. install makes one
 * instance per editor, registers it as the canvas's mouse listener, and binds Delete and F2 in the
 * focused input map. The mouse press requests the focus, and that is what lets those keys reach
 * the canvas. Pointer positions are divided by the editor zoom before the view under them is
 * looked up, and each popup is built anew on every trigger.
 */
package icons;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The context menus and the edit keys of a diagram editor's canvas. A right click on a view (a
 * shape or a connector) opens the popup of its model element ({@link ElementPopupMenu}); on the
 * background, or on a view without a model element, the menu of the diagram's background
 * ({@link DiagramPopupMenu}); a connector's popup also has the diagram's connector options. A double click on a view, or F2 with one view selected, edits its
 * name in place ({@link ViewNameEditListener}); Delete removes the selected views
 * ({@link DeleteAction}).
 */
class CanvasContextMenus extends MouseAdapter {
	private final DiagramEditor editor;

	/** Lays the names being edited over the canvas. */
	private final CanvasTextEditor texts;

	private CanvasContextMenus(DiagramEditor editor) {
		this.editor = editor;
		// One text editor serves every in-place name edit on this canvas.
		this.texts = new CanvasTextEditor(editor.getCanvas());
	}

	/** Gives the editor's canvas its context menus, in-place name edit and Delete key. */
	static void install(final DiagramEditor editor) {
		final CanvasContextMenus menus = new CanvasContextMenus(editor);
		Canvas canvas = editor.getCanvas();
		canvas.addMouseListener(menus);
		// WHEN_FOCUSED bindings fire only while the canvas owns the focus.
		canvas.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "delete");
		canvas.getActionMap().put("delete", new ToolbarMenuAction(new DeleteAction()));
		canvas.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "rename");
		canvas.getActionMap().put("rename", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				ComponentState[] selected = editor.getSelection().getSelection(true);
				// F2 does nothing when no view or several views are selected.
				if (selected.length == 1) {
					menus.editName(selected[0]);
				}
			}
		});
	}

	/** Edits the view's name in place. */
	void editName(ComponentState view) {
		ViewNameEditListener.startEditing(editor, texts, view);
	}

	/** The view at the event's point of the canvas, or null over the background. */
	private ComponentState viewAt(MouseEvent e) {
		double zoom = editor.getZoom();
		// Pointer pixels become diagram units: at zoom 2, a click at (200, 100) looks up the view
		// at (100, 50), and the casts truncate.
		return editor.findViewAt((int) (e.getX() / zoom), (int) (e.getY() / zoom));
	}

	/** A press gives the canvas the keyboard focus (for its keys), and may open a popup. */
	public void mousePressed(MouseEvent e) {
		editor.getCanvas().requestFocusInWindow();
		if (e.isPopupTrigger()) {
			showMenu(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		// Both press and release are checked because the popup trigger arrives on press on some
		// platforms and on release on others.
		if (e.isPopupTrigger()) {
			showMenu(e);
		}
	}

	public void mouseClicked(MouseEvent e) {
		// Only a left double click renames; a double click on the background does nothing.
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
			ComponentState view = viewAt(e);
			if (view != null) {
				editName(view);
			}
		}
	}

	/**
	 * Opens the popup of the view under the pointer (with the diagram's connector options on a
	 * connector), or the menu of the diagram's background (DiagramPopupMenu).
	 */
	void showMenu(MouseEvent e) {
		ComponentState view = viewAt(e);
		// A view whose model element is null or not a ModelElement falls through to the background
		// menu.
		if (view != null && view.getModelElement() instanceof ModelElement) {
			ElementContextMenu menu = new ElementContextMenu(view.getModelElement(), new ProjectBrowserNotifier(editor.getCanvas()));
			if (view instanceof ConnectorShape) {
				// The connector options are built from the diagram, with the canvas as their
				// invoker.
				ConnectorActions connectors = new ConnectorActions(editor.getDiagram());
				connectors.setInvoker(editor.getCanvas());
				menu.addSeparator((JMenu) null);
				menu.add(connectors.createConnectorMenu(connectors));
			}
			menu.showPopup(e);
		} else {
			DiagramPopupMenu.showPopup(editor.getDiagram(), editor.getCanvas(), e.getX(), e.getY());
		}
	}
}
