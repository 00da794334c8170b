/*
 * Runs one in-place text edit at a time over a canvas. startEditing adds the text component on the
 * drag layer with key and focus listeners, and those listeners call notifyCommit and removeEditor.
 * The wantsFocus and committing flags are shared with the listeners, so focus changes caused by
 * the edit itself are ignored. Only the latest focus listener is tracked.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;
import javax.swing.text.JTextComponent;

/**
 * Edits texts in place on a canvas: a text component is laid over the canvas, its edit is
 * reported to the edit callback when a commit key is pressed or the focus leaves it (see
 * {@link KeyCommitListener}, {@link FocusCommitListener}), and it is removed again afterwards.
 */
public class CanvasTextEditor {

	/** The canvas the editors are shown on. */
	final Canvas owner;

	/** Set while the editor keeps the focus to itself: it is then neither refitted nor told of typing. */
	boolean wantsFocus;

	/** Set while an edit is being reported, so that the focus loss it causes reports nothing. */
	boolean committing;

	/** The focus listener of the editor being shown; null when none is shown. */
	FocusCommitListener focusListener;

	public CanvasTextEditor(Canvas owner) {
		this.owner = owner;
	}

	/** Shows the component over the canvas at the bounds and lets it take the focus. */
	public void startEditing(JTextComponent component, Rectangle bounds, EditCallback callback) {
		component.setBounds(bounds);
		// The drag layer lies above the palette layer that shape overlays use, so the editor draws
		// over them.
		owner.add(component, JLayeredPane.DRAG_LAYER);
		component.addKeyListener(new KeyCommitListener(this, component, callback));
		focusListener = new FocusCommitListener(this, component, callback);
		component.addFocusListener(focusListener);
		// The fit runs after onShow, so it measures the component as the callback left it.
		callback.onShow(component);
		fitComponent(component);
		component.requestFocusInWindow();
	}

	/** Grows the component to hold its text (it never shrinks below the size it was given). */
	void fitComponent(JTextComponent component) {
		Dimension preferred = component.getPreferredSize();
		int width = Math.max(component.getWidth(), preferred.width);
		// Each side only grows: a component given 100×20 whose preferred size is 140×18 becomes
		// 140×20.
		int height = Math.max(component.getHeight(), preferred.height);
		if (width != component.getWidth() || height != component.getHeight()) {
			component.setSize(width, height);
			component.revalidate();
			owner.repaint();
		}
	}

	/** Reports the component's text to the callback (unless it declines), as the edit that ended with the event. */
	void notifyCommit(JTextComponent component, EditCallback callback, AWTEvent event) {
		committing = true;
		// committing is cleared in finally, so an exception from onEdit cannot leave later focus
		// losses ignored.
		try {
			if (callback.shouldNotify()) {
				callback.onEdit(component.getText(), event);
			}
		} finally {
			committing = false;
		}
	}

	/** Takes the component off the canvas; with focusOwner the canvas gets the focus back. */
	void removeEditor(JTextComponent component, boolean focusOwner) {
		// The focus listener goes first, so the focus moving away reports the edit no second time.
		if (focusListener != null) {
			component.removeFocusListener(focusListener);
			focusListener = null;
		}
		Container parent = component.getParent();
		if (parent != null) {
			Rectangle bounds = component.getBounds();
			parent.remove(component);
			// Only the area the component covered is repainted, in the parent's coordinates.
			parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
		}
		if (focusOwner) {
			owner.requestFocusInWindow();
		}
	}
}
