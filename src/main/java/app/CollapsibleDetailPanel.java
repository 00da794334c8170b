/*
 * Wraps one component in a BorderLayout panel with a 4-pixel empty border that starts hidden and
 * flips its visibility on toggle.
 */
package app;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The detail panel of a grid view (name, model types, scope and search of the view), which the
 * view's toggle button shows and hides.
 */
public class CollapsibleDetailPanel extends JPanel {

	public CollapsibleDetailPanel(Component content) {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		add(content, BorderLayout.CENTER);
		setVisible(false);
	}

	/** Shows the panel when hidden and hides it when shown. */
	public void toggle() {
		setVisible(!isVisible());
		// revalidate makes the parent's layout give or take back the panel's space after the
		// change.
		revalidate();
	}
}
