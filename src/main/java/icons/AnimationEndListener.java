/*
 * Undoes the switch to the state overview whenever any event arrives, since the event's name isn't
 * checked. It finds the scroll pane holding the canvas's stateEditorPanel and swaps it for the
 * topmost ancestor of the canvas. It then restores the split pane's divider and clears
 * stateEditorPanel.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Runs just before the animation back to the diagram ends: the state overview is taken out of
 * the frame, the diagram view (the top component holding the canvas) is put back in its place,
 * and the split pane divider goes back where it was before the overview was shown.
 */
public class AnimationEndListener implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public AnimationEndListener(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public void propertyChange(PropertyChangeEvent e) {
		StateOverviewPanel panel = canvas.stateEditorPanel;
		// Nothing to undo when no overview is shown; a second call after the reset at the end
		// returns here.
		if (panel == null) {
			return;
		}
		JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, panel);
		Container parent = scrollPane != null ? scrollPane.getParent() : null;
		if (parent != null) {
			// The view holding the canvas was taken out whole, so its top has no parent now.
			Component content = canvas;
			while (content.getParent() != null) {
				content = content.getParent();
			}
			parent.remove(scrollPane);
			parent.add(content);
			JSplitPane splitPane = (JSplitPane) SwingUtilities.getAncestorOfClass(JSplitPane.class, parent);
			if (splitPane != null) {
				Object location = splitPane.getClientProperty(OverviewCanvas.DIVIDER_LOCATION_KEY);
				// A divider hidden at size 0 gets the look-and-feel's default size back.
				if (splitPane.getDividerSize() == 0) {
					splitPane.setDividerSize(UIManager.getInt("SplitPane.dividerSize"));
				}
				// Only a stored Integer is applied; without one the divider stays where it is.
				if (location instanceof Integer) {
					splitPane.setDividerLocation(((Integer) location).intValue());
				}
			}
			parent.validate();
			parent.repaint();
		}
		// Cleared even when the scroll pane had no parent, so the listener acts at most once per
		// overview.
		canvas.stateEditorPanel = null;
	}
}
