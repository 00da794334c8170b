/*
 * Walks the component tree of every displayable window depth first. Below a JToolBar, each button
 * that has an Action takes that action's enabled state, and each JToolBar is revalidated and
 * repainted after its children are updated. Buttons outside tool bars, or without an Action, are
 * left alone.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * Brings the toolbars of the open windows up to date after the editor changes mode: each button
 * takes the enabled state of its action, and the toolbars are laid out and painted again.
 */
public final class ToolbarUpdater {
	private static final ToolbarUpdater INSTANCE = new ToolbarUpdater();

	private ToolbarUpdater() {
	}

	public static ToolbarUpdater getInstance() {
		return INSTANCE;
	}

	public void update() {
		for (Window window : Window.getWindows()) {
			if (window.isDisplayable()) {
				update(window, false);
			}
		}
	}

	private void update(Component c, boolean inToolbar) {
		// The flag is passed down, so buttons nested in panels inside a tool bar are reached too.
		boolean toolbar = inToolbar || c instanceof JToolBar;
		if (toolbar && c instanceof AbstractButton) {
			Action action = ((AbstractButton) c).getAction();
			if (action != null) {
				c.setEnabled(action.isEnabled());
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				update(child, toolbar);
			}
		}
		if (c instanceof JToolBar) {
			c.revalidate();
			c.repaint();
		}
	}
}
