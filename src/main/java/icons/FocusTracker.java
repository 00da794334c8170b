/*
 * Registers itself on the component when it is constructed. At each focus loss it records whether
 * the focus stayed within the component or a window it owns, and each focus gain clears that flag.
 */
package icons;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

/**
 * Watches where the focus of an editor component goes when it leaves. A move is internal when it
 * is temporary (e.g. another window was activated) or goes to a part of the component itself or
 * to a popup window owned by its window; an editor then keeps its edit open. Make the tracker
 * before the editor's own focus listener, so it has seen the move when that listener runs.
 */
public class FocusTracker implements FocusListener {

	private final Component component;
	private boolean internalTransfer;

	public FocusTracker(Component component) {
		this.component = component;
		// Because the tracker adds itself here, its place among the component's listeners is set
		// by when it is constructed.
		component.addFocusListener(this);
	}

	public Component getComponent() {
		return component;
	}

	/** Whether the last loss of focus moved it within the editor. */
	public boolean isInternalTransfer() {
		return internalTransfer;
	}

	public void focusGained(FocusEvent e) {
		internalTransfer = false;
	}

	public void focusLost(FocusEvent e) {
		internalTransfer = e.isTemporary() || isInside(e.getOppositeComponent());
	}

	private boolean isInside(Component opposite) {
		// A null opposite component, such as focus moving to another application, counts as
		// outside.
		if (opposite == null) {
			return false;
		}
		// The component itself, or any descendant of it, counts as inside.
		if (opposite == component || SwingUtilities.isDescendingFrom(opposite, component)) {
			return true;
		}
		Window oppositeWindow = SwingUtilities.getWindowAncestor(opposite);
		Window own = SwingUtilities.getWindowAncestor(component);
		// Otherwise, only a separate non-modal window directly owned by the component's window
		// counts. A popup window counts as inside, while a modal dialog or another component in
		// the same window does not.
		return oppositeWindow != null && own != null && oppositeWindow != own && oppositeWindow.getOwner() == own
				&& !(oppositeWindow instanceof java.awt.Dialog && ((java.awt.Dialog) oppositeWindow).isModal());
	}
}
