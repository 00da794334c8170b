/*
 * Wraps an overview component in a borderless window owned by a frame; embed swaps the content
 * pane's only child.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JWindow;

/**
 * A plain borderless window that shows one overview component, used for the diagram overview
 * where the docking windows are not available.
 */
public class OverviewWindow extends JWindow {

	public OverviewWindow(Frame owner) {
		super(owner);
		getContentPane().setLayout(new BorderLayout());
	}

	/** Shows the component as the whole content of the window, replacing what was there. */
	public void embed(Component component) {
		getContentPane().removeAll();
		getContentPane().add(component, BorderLayout.CENTER);
		// Validating lays out the new component even when the window is already shown.
		validate();
	}
}
