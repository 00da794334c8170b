/*
 * Property pane that remembers one followed window, so a later detach can tell whether the
 * departing component is that window or lies inside it.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

/** A property pane that follows the active desktop frame and shows the properties of its diagram. */
public class FramePropertyPane extends PropertyPane {
	private Component followed;

	/** Follows the window: shows the properties of its diagram, over the window; null shows none. */
	public void attach(ProjectFrame window) {
		followed = window;
		// The window is passed along with its document, so the shown properties are tied to that
		// window.
		setElement(window == null ? null : window.getDocument(), window);
	}

	/** Lets go of the window, or of a component in it: if the pane follows that window, it shows nothing. */
	public void detach(Component source) {
		// A component from any other window is ignored, and the current properties stay shown.
		if (source != null && followed != null && (source == followed || SwingUtilities.isDescendingFrom(source, followed))) {
			followed = null;
			setElement(null, null);
		}
	}
}
