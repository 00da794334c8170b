/*
 * Base for inline edit handlers that offer name completion while an element's name is edited. When
 * completion is enabled, editingStarted binds a shortcut on the editor view to a
 * NameCompletionAction, which creates the popup through startCompletion with the subclass's
 * completion type. While the popup is open, key presses go to it and Escape cancels it. Stopping,
 * cancelling or resetting the edit closes the popup, and only stopping commits it first. At most
 * one binding exists at a time, tracked by the view and completionKey fields.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Abstract base class for name completion diagram controllers
 */
public abstract class NameCompletionController extends InlineEditHandler {

	/**
	 * The open popup, or null when none is showing. startCompletion sets it and cancelCompletion
	 * clears it.
	 */
	NameCompletionPopup completion;
	/**
	 * The canvas the popup is shown on. NameCompletionAction assigns it before startCompletion,
	 * which casts it to DiagramCanvas.
	 */
	Canvas owner;
	
	private static final String ACTION_NAME = "ElementNameCompletionAction";
	
	private InlineEditorView view;
	private KeyStroke completionKey;
	
	public void applyToPresentation(NamedLeaf presentation, ModelElement2 element, ModelElement2 modelElement, boolean isNew, boolean setLabel, boolean isCut, boolean unlistenPasteModel, boolean forceMove) {
		presentation.applyModel(element,modelElement, isNew, setLabel, isCut, unlistenPasteModel, forceMove);
	}
	
	@Override
	public final void editorDisposed(InlineEditorView view) {
		
	}

	@Override
	public final void editingCanceled(InlineEditorView view) {
		if(completion != null) {
			cancelCompletion();
		}

		removeCompletionBinding();
	}

	/**
	 * Needs an open popup, which is why the callers check completion first.
	 */
	protected void cancelCompletion() {
		removeCompletionBinding();
		completion.close(owner);
		owner = null;
		completion = null;
	}
	
	protected final NameCompletionPopup getCompletion() {
		return completion;
	}

	@Override
	public void editingStarted(InlineEditorView view, ColumnType presentation, boolean triggeredByKey) {
		
		if(isCompletionEnabled(presentation, triggeredByKey, view)) {
			installCompletionBinding(view, new NameCompletionAction(this, presentation, view, triggeredByKey));
		}
	}
	
	private void installCompletionBinding(InlineEditorView view, Action action) {
		// A second start while a binding exists keeps the first view and its action.
		if(this.view == null && completionKey == null) {
			this.view = view;
			completionKey = new ShortcutRegistry().getKeyStroke(1349);
			this.view.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(completionKey, ACTION_NAME);
			this.view.getActionMap().put(ACTION_NAME, action);
		}
	}

	final void removeCompletionBinding() {
		if(view != null && completionKey != null) {
			view.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(completionKey);
			view.getActionMap().remove(ACTION_NAME);
			view = null;
			completionKey = null;
		}
	}

	protected boolean isCompletionEnabled(ColumnType presentation, boolean triggeredByKey, InlineEditorView view) {
		return AppContext2.getInstance().getOptions().isNameCompletionEnabled();
	}

	protected void startCompletion(ColumnType presentation) {
		completion = NameCompletionPopup.create((DiagramCanvas)owner, getCompletionType(), this);
	}

	protected abstract String getCompletionType();

	@Override
	public final void editingStopped(InlineEditorView view) {
		// Commits the popup's choice before closing it.
		if(completion != null) {
			completion.commit();
			cancelCompletion();
		}

		removeCompletionBinding();
	}

	@Override
	public final boolean processKeyPressed(KeyEvent event) {
		// With no popup open, key handling is left to the editor.
		if(completion == null) {
			return false;
		}
		else if(event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelCompletion();
			removeCompletionBinding();
			return true;
		}
		else {
			return completion.handleKey(event);
		}
	}

	@Override
	public final boolean processKeyReleased(KeyEvent event) {
		return false;
	}

	@Override
	public final boolean processFocusLost(FocusEvent event) {
		return false;
	}

	@Override
	public final void presentationChanged(ColumnType presentation) {
	}

	@Override
	public void editorResized(Dimension size, InlineEditorView view, ColumnType presentation) {
		if(completion != null) {
			completion.positionPopup(view);
		}
	}

	@Override
	public final boolean canStopEditing() {
		// Editing may stop only when no popup is open or when nothing in it is selected.
		return completion == null || completion.isSelectionEmpty();
	}

	@Override
	public final void reset() {
		if(completion != null) {
			cancelCompletion();
		}

		removeCompletionBinding();
	}
	
	public void deleteElement(ModelElement2 element, EditTransaction transaction) {
		element.delete(transaction);
	}

	public boolean allowsCompletion() {
		return true;
	}
}
