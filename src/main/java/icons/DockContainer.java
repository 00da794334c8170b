/*
 * Holds a header and a content component and moves them between three states: docked in this
 * panel, moved into a FloatingWindow, or hidden. Requests travel as property changes named by the
 * action string, with the requesting component as the new value, to the ViewPropertyListener,
 * which calls the static on…Action handlers. The header and content fields outlive every state
 * change, so embedding can rebuild the layout from them.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * A panel whose content can float in its own window and be embedded again, or be hidden. The
 * header's buttons fire "ACTION_FLOATING", "ACTION_EMBEDDED" and "ACTION_HIDE" (fireAction) and
 * the container's ViewPropertyListener applies them. The floating window opens at the stored
 * bounds and stores them again when it closes.
 */
public class DockContainer extends JPanel {
	private DockPanel header;
	private Component content;
	private Rectangle storedBounds;
	private FloatingWindow floatingWindow;

	public DockContainer() {
		super(new BorderLayout());
		// Registered in the constructor, so every request sent through fireAction reaches the
		// handlers from the start.
		addPropertyChangeListener(new ViewPropertyListener(this));
	}

	/** Shows the header above the content. */
	public void setDocked(DockPanel header, Component content) {
		this.header = header;
		this.content = content;
		// Clears earlier children, so a second setDocked replaces the components instead of
		// stacking them. A null header or content just leaves that region empty.
		removeAll();
		if (header != null) {
			add(header, BorderLayout.NORTH);
		}
		if (content != null) {
			add(content, BorderLayout.CENTER);
		}
		refresh();
	}

	public DockPanel getHeader() {
		return header;
	}

	public Component getContent() {
		return content;
	}

	public Rectangle getStoredBounds() {
		return storedBounds;
	}

	public void setStoredBounds(Rectangle bounds) {
		storedBounds = bounds;
	}

	public boolean isFloating() {
		return floatingWindow != null;
	}

	/** Tells the listeners to apply the action; source is the component that asked for it. */
	public void fireAction(String action, Component source) {
		// With a null old value the event is always dispatched, even when source is null or the
		// same request repeats.
		firePropertyChange(action, null, source);
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	/** Hides the container and its floating window. */
	static void onHideAction(DockContainer target) {
		if (target.floatingWindow != null) {
			// floatingWindow stays set here, so isFloating remains true and a later
			// onEmbeddedAction can still close and dispose the window.
			target.floatingWindow.hide(target);
		}
		target.setVisible(false);
	}

	/** Closes the floating window and shows header and content in the container again. */
	static void onEmbeddedAction(DockContainer target) {
		FloatingWindow window = target.floatingWindow;
		if (window == null) {
			return;
		}
		window.hide(target);
		window.dispose();
		// Cleared so that isFloating turns false and a later floating request is accepted again.
		target.floatingWindow = null;
		// Re-adds header and content, which were taken out of this panel when it started floating.
		target.setDocked(target.header, target.content);
		target.setVisible(true);
	}

	/** Moves header and content into a floating window over the source's window. */
	static void onFloatingAction(DockContainer target, Component source) {
		// Ignored when already floating, or when there is no header or content to move.
		if (target.floatingWindow != null || target.header == null || target.content == null) {
			return;
		}
		// Emptied so the panel shows nothing while header and content live in the floating window.
		target.removeAll();
		// Falls back to this container as the anchor when no source component is given.
		target.floatingWindow = new FloatingWindow(source != null ? source : target, target.header, target.content);
		target.floatingWindow.show(target);
	}
}
