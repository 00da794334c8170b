/*
 * startEditing opens a text field over a view and registers a new listener for that view. When the
 * canvas editor reports a committed text through onEdit, the listener renames and records one
 * undoable edit. Element names go through NameEditor.setName, and a false result from it stops
 * everything; the labels of views without an element are trimmed and compared here.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Rectangle;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Ends the in-place edit of a view's name on a diagram canvas (see
 * {@link CanvasTextEditor#startEditing}): a committed text renames the view's model element
 * (trimmed, see {@link NameEditor}; a view without one gets the text as its label), as one step
 * of the editor's undo history. An unchanged or empty text changes nothing.
 */
class ViewNameEditListener extends EditAdapter {
	private final DiagramEditor editor;
	private final ComponentState view;

	ViewNameEditListener(DiagramEditor editor, ComponentState view) {
		this.editor = editor;
		this.view = view;
	}

	/**
	 * Lays a text editor ({@link PanelEditor}) with the view's name over the view on the editor's canvas; nothing when
	 * the diagram may not be changed or the view is locked.
	 */
	static void startEditing(DiagramEditor editor, CanvasTextEditor texts, ComponentState view) {
		if (!editor.isEditable() || view.isLocked()) {
			return;
		}
		String name = view.getModelElement() != null ? view.getName() : view.getLabel();
		PanelEditor field = new PanelEditor(texts, editor.getCanvas());
		field.setText(name != null ? name : "");
		field.selectAll();
		Rectangle bounds = view.getBounds();
		double zoom = editor.getZoom();
		int height = field.getPreferredSize().height;
		// The field is placed in screen pixels: x and width scale by the zoom, the width is at
		// least 40, and the field is centred on the view vertically. Bounds y=100, height=20, zoom
		// 2 and field height 24 give y = 110*2 - 12 = 208.
		int width = Math.max(40, (int) (bounds.width * zoom));
		int y = (int) ((bounds.y + bounds.height / 2.0) * zoom) - height / 2;
		texts.startEditing(field, new Rectangle((int) (bounds.x * zoom), y, width, height), new ViewNameEditListener(editor, view));
	}

	@Override
	public void onEdit(String text, AWTEvent event) {
		final ModelElement2 element = view.getModelElement();
		// Captured before the change so that undo can restore it.
		final String before = element != null ? element.getName() : view.getLabel();
		if (element != null) {
			if (!NameEditor.setName(element, text)) {
				return;
			}
		} else {
			if (text == null || text.trim().length() == 0 || text.trim().equals(before)) {
				return;
			}
			view.setLabel(text.trim());
		}
		// Read back after the change, so redo applies the stored form (for example the trimmed
		// text) and not the raw input.
		final String after = element != null ? element.getName() : view.getLabel();
		view.getDiagram().markDirty();
		editor.addEdit(new AbstractUndoableEdit() {
			public String getPresentationName() {
				return "Rename";
			}

			// Undo and redo call super first, which enforces AbstractUndoableEdit's undo/redo
			// order, then set the name, mark the diagram dirty and refresh the editor.
			public void undo() {
				super.undo();
				apply(before);
			}

			public void redo() {
				super.redo();
				apply(after);
			}

			private void apply(String name) {
				if (element != null) {
					element.setName(name);
				} else {
					view.setLabel(name);
				}
				view.getDiagram().markDirty();
				editor.refresh();
			}
		});
	}
}
