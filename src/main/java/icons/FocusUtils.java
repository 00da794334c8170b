/*
 * Checks keyboard focus against a component tree by asking the current focus manager for its focus
 * owner.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

/** Focus questions about component trees. */
public final class FocusUtils {

	private FocusUtils() {
	}

	/** Whether the component or one of its descendants has the keyboard focus. */
	public static boolean isFocused(Component component) {
		if (component == null) {
			return false;
		}
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// With no focus owner at all, nothing in the tree counts as focused.
		return owner != null && (owner == component || SwingUtilities.isDescendingFrom(owner, component));
	}
}
