/*
 * A Swing panel with a bound "title" property and Escape bound to closing it. Close handlers can
 * take over closing: fireClose runs the handlers when there are any, and otherwise disposes the
 * panel's window itself. So with one handler or more, the panel's window stays open unless a
 * handler calls close.
 */
package icons;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A panel with a title, shown in a window of its own (which takes the title). The close actions
 * added to it run when the user closes it with Escape; close disposes its window.
 */
class TitledPanel extends JPanel {

	private String title;

	/**
	 * Close handlers in the order added, with no nulls and no duplicates; fireClose calls each one
	 * with the Escape event.
	 */
	private final List closeActions = new ArrayList();

	TitledPanel() {
		// WHEN_IN_FOCUSED_WINDOW makes Escape work while any component of the panel's window has
		// focus, not only the panel.
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closePanel");
		getActionMap().put("closePanel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				fireClose(e);
			}
		});
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		String old = this.title;
		this.title = title;
		// Listeners such as a hosting window can follow the title through this "title" property
		// event.
		firePropertyChange("title", old, title);
	}

	public void addCloseAction(ActionListener action) {
		// A null handler, or one already in the list, is ignored, so each handler runs at most
		// once per close.
		if (action != null && !closeActions.contains(action)) {
			closeActions.add(action);
		}
	}

	public void removeCloseAction(ActionListener action) {
		closeActions.remove(action);
	}

	/** Runs the close actions; with none, the panel just closes. */
	public void fireClose(ActionEvent event) {
		// Closing is left to the handlers when there are any; the window is disposed here only
		// when none are registered.
		if (closeActions.isEmpty()) {
			close();
			return;
		}
		// Iterating over a copy lets a handler add or remove close actions during the loop without
		// breaking it.
		Object[] actions = closeActions.toArray();
		for (int i = 0; i < actions.length; i++) {
			((ActionListener) actions[i]).actionPerformed(event);
		}
	}

	/** Closes the window that shows the panel. */
	public void close() {
		// A panel not yet placed in a window has no ancestor, and then nothing happens.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}
}
