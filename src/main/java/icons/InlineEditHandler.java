/*
 * Declares the callbacks that InlineEditorView makes during an in-place edit. The veto on stopping
 * comes from CompletionFilter's canStopEditing, which the view asks of every handler before it
 * calls editingStopped. For key and focus events the view stops at the first handler that returns
 * true, so registration order decides which handler sees an event.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

/**
 * Takes part in editing a label in place (see {@link InlineEditorView}): it hears when editing
 * starts, stops, is cancelled or the editor is resized or disposed, may take the editor's keys
 * and may hold off the end of the edit.
 */
public abstract class InlineEditHandler implements CompletionFilter {

	public abstract void editingStarted(InlineEditorView view, ColumnType presentation, boolean triggeredByKey);

	public abstract void editingStopped(InlineEditorView view);

	public abstract void editingCanceled(InlineEditorView view);

	public abstract void editorDisposed(InlineEditorView view);

	/**
	 * Called only while editing and only when the width or height changed; size is the editor's
	 * new size.
	 */
	public abstract void editorResized(Dimension size, InlineEditorView view, ColumnType presentation);

	/** The presentation being edited changed (e.g. moved). */
	public abstract void presentationChanged(ColumnType presentation);

	/** @return true when the handler took the key, so the editor ignores it */
	public abstract boolean processKeyPressed(KeyEvent event);

	/** @return true when the handler took the key, so the editor ignores it */
	public abstract boolean processKeyReleased(KeyEvent event);

	/** @return true when the handler took the focus loss, so editing goes on */
	public abstract boolean processFocusLost(FocusEvent event);
}
