/*
 * Answers false in a headless environment or in batch mode, and otherwise true when there is no
 * parent or the parent is currently showing.
 */
package icons;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

/** Whether a message dialog may be shown: not without a screen, not in batch mode, not over a hidden window. */
public class DialogGuard {
	private DialogGuard() {
	}

	public static boolean canShow(Component parent) {
		if (GraphicsEnvironment.isHeadless() || AppContext.getInstance().isBatchMode()) {
			return false;
		}
		return parent == null || parent.isShowing();
	}
}
