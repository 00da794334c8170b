/*
 * Holds the presentation being edited in one field, which is null outside an edit and also serves
 * as the editing flag; startEditing sets it, and stopEditing, cancelEditing and dispose clear it.
 * Each step is passed to the registered handlers, using a copy of the list for start, stop, cancel
 * and dispose so that a handler may add or remove handlers from its callback. Key and focus events
 * reach the handlers first and stop at the first handler that takes them.
 */
package icons;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;

/**
 * The text field that edits the label of a presentation in place on a diagram canvas. Its
 * handlers ({@link InlineEditHandler}) hear of each step of the edit and may take its keys;
 * editing stops only when every handler agrees.
 */
public class InlineEditorView extends JTextField {
	private final List<InlineEditHandler> handlers = new ArrayList<InlineEditHandler>();
	private ColumnType edited;

	public void addHandler(InlineEditHandler handler) {
		handlers.add(handler);
	}

	public void removeHandler(InlineEditHandler handler) {
		handlers.remove(handler);
	}

	/** The presentation being edited, or null while not editing. */
	public ColumnType getEditedElement() {
		return edited;
	}

	/** The scroll pane the editor is wrapped in on the canvas (for long texts), or null. */
	public JScrollPane getScrollPane() {
		// Goes two levels up because a scroll pane holds its view inside a JViewport.
		return getParent() instanceof JViewport && getParent().getParent() instanceof JScrollPane ? (JScrollPane) getParent().getParent() : null;
	}

	/**
	 * The rectangles (in editor coordinates) covering the selected text; with no selection, the
	 * caret's rectangle when asked for, else none.
	 */
	public ArrayList<Rectangle> getSelectionRects(boolean caretIfEmpty) {
		ArrayList<Rectangle> rects = new ArrayList<Rectangle>();
		int start = getSelectionStart();
		int end = getSelectionEnd();
		if (start == end && !caretIfEmpty) {
			return rects;
		}
		try {
			// With no selection and caretIfEmpty set, the caret rectangle alone is returned.
			// Otherwise the start and end rectangles are unioned, so a selection over two lines
			// gives one box covering both.
			Rectangle first = modelToView2D(start).getBounds();
			rects.add(start == end ? first : first.union(modelToView2D(end).getBounds()));
		} catch (javax.swing.text.BadLocationException e) {
			// A bad offset is logged and leaves the list empty.
			ErrorLogger.logError(e);
		}
		return rects;
	}

	/** Over the caption when the presentation edited shows its name in a label, else over the shape. */
	public LabelPlacement getPlacement() {
		return edited != null && edited.getLabel() != null ? LabelPlacement.FOLLOW_CAPTION : LabelPlacement.IN_SHAPE;
	}

	public boolean isEditing() {
		return edited != null;
	}

	/** Starts editing the presentation's label with the text. */
	public void startEditing(ColumnType presentation, String text, boolean triggeredByKey) {
		edited = presentation;
		setText(text);
		selectAll();
		// The text is set and selected before the handlers hear of the start, so they see the
		// initial text.
		for (InlineEditHandler handler : new ArrayList<InlineEditHandler>(handlers)) {
			handler.editingStarted(this, presentation, triggeredByKey);
		}
	}

	/**
	 * Ends the edit, keeping the text, unless a handler holds it off.
	 *
	 * @return whether editing stopped
	 */
	public boolean stopEditing() {
		// When not editing, the call counts as stopped and no handler is told.
		if (edited == null) {
			return true;
		}
		// Every handler is asked before any is told, so one refusal leaves the edit untouched.
		// This loop walks the live list, so canStopEditing must not add or remove handlers.
		for (InlineEditHandler handler : handlers) {
			if (!handler.canStopEditing()) {
				return false;
			}
		}
		for (InlineEditHandler handler : new ArrayList<InlineEditHandler>(handlers)) {
			handler.editingStopped(this);
		}
		// Cleared after the handlers run, so they can still read getEditedElement during
		// editingStopped.
		edited = null;
		return true;
	}

	/** Ends the edit, dropping the text. */
	public void cancelEditing() {
		if (edited != null) {
			for (InlineEditHandler handler : new ArrayList<InlineEditHandler>(handlers)) {
				handler.editingCanceled(this);
			}
			edited = null;
		}
	}

	/** Lets the handlers go; the editor is not used again. */
	public void dispose() {
		for (InlineEditHandler handler : new ArrayList<InlineEditHandler>(handlers)) {
			handler.editorDisposed(this);
		}
		handlers.clear();
		edited = null;
	}

	/** Tells the handlers that the presentation being edited changed. */
	public void firePresentationChanged() {
		if (edited != null) {
			for (InlineEditHandler handler : handlers) {
				handler.presentationChanged(edited);
			}
		}
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		Rectangle old = getBounds();
		super.setBounds(x, y, width, height);
		// Handlers hear of this only during an edit and only when the size changed, not on a pure
		// move.
		if (edited != null && (old.width != width || old.height != height)) {
			for (InlineEditHandler handler : handlers) {
				handler.editorResized(getSize(), this, edited);
			}
		}
	}

	@Override
	protected void processKeyEvent(KeyEvent e) {
		if (edited != null && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED)) {
			for (InlineEditHandler handler : handlers) {
				// Only pressed and released events reach the handlers; typed events always go
				// straight to the field.
				boolean taken = e.getID() == KeyEvent.KEY_PRESSED ? handler.processKeyPressed(e) : handler.processKeyReleased(e);
				if (taken) {
					e.consume();
					return;
				}
			}
		}
		super.processKeyEvent(e);
	}

	@Override
	protected void processFocusEvent(FocusEvent e) {
		// The field handles the event first. If no handler keeps the edit, stopEditing runs, and
		// canStopEditing can still refuse it there.
		super.processFocusEvent(e);
		if (e.getID() == FocusEvent.FOCUS_LOST && edited != null) {
			for (InlineEditHandler handler : handlers) {
				if (handler.processFocusLost(e)) {
					return;
				}
			}
			stopEditing();
		}
	}
}
