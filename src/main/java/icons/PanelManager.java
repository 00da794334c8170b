/*
 * Keeps one Controller behind a single eager instance. The controller maps each root component to
 * a lazily made PanelWindow: a JDialog with a row of action buttons on top and a container for the
 * provider's panel. showPanel swaps providers, letting the old one remove its panel first, then
 * asks the new one to open its panel for the current project's active diagram. The dialog's close
 * button is routed through close, which asks the provider before anything is removed.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The side panels of the windows: each window can show one panel (given by a PanelProvider, e.g.
 * the project browser) in a panel window beside it, with a row of actions (e.g. Close) above the
 * panel. Closing the panel window asks the provider first (closePanel); a provider that does not
 * handle it has its panel removed.
 */
public class PanelManager {

	private static final PanelManager INSTANCE = new PanelManager();

	private final Controller controller = new Controller();

	public static PanelManager getInstance() {
		return INSTANCE;
	}

	public Controller getController() {
		return controller;
	}

	/** Shows, hides and equips the panel of each window (by the window's root component). */
	public static class Controller {

		/**
		 * Keyed by the root as given, so two roots in the same window get separate panel windows.
		 * Entries are never removed here, so a dialog and its buttons stay for reuse.
		 */
		private final Map<Component, PanelWindow> windows = new HashMap<Component, PanelWindow>();

		/** Shows the provider's panel beside the window of root (replacing the panel shown there). */
		public void showPanel(Component root, PanelProvider provider) {
			// Created on demand so showing always has a dialog; removal and queries pass false and
			// never create one.
			PanelWindow window = windowOf(root, true);
			window.show(provider);
		}

		/** Has the provider of root's window remove its panel, and hides the panel window. */
		public void removePanel(Component root) {
			PanelWindow window = windowOf(root, false);
			// Without a provider there is nothing to remove, and the dialog is left as it is.
			if (window != null && window.provider != null) {
				window.remove();
			}
		}

		/** Adds an action button above the panel of root's window. */
		public void addAction(Component root, String name, ActionListener listener) {
			PanelWindow window = windowOf(root, true);
			window.addAction(name, listener);
		}

		/** Same as addAction. */
		public void addCloseAction(Component root, String name, ActionListener listener) {
			addAction(root, name, listener);
		}

		/** Removes the action button of the listener. */
		public void removeAction(Component root, ActionListener listener) {
			PanelWindow window = windowOf(root, false);
			if (window != null) {
				window.removeAction(listener);
			}
		}

		/** Same as removeAction. */
		public void removeCloseAction(Component root, ActionListener listener) {
			removeAction(root, listener);
		}

		/** Shows or hides the panel window of root's window. */
		public void setPanelVisible(Component root, boolean visible) {
			PanelWindow window = windowOf(root, false);
			if (window != null) {
				// Shown only while a provider is set; asking to show an empty dialog hides it.
				window.dialog.setVisible(visible && window.provider != null);
			}
		}

		/** Whether root's window shows a panel. */
		public boolean isPanelVisible(Component root) {
			PanelWindow window = windowOf(root, false);
			return window != null && window.dialog.isVisible();
		}

		/**
		 * Synchronized so concurrent callers get one PanelWindow per root.
		 */
		private synchronized PanelWindow windowOf(Component root, boolean create) {
			PanelWindow window = windows.get(root);
			if (window == null && create) {
				window = new PanelWindow(root);
				windows.put(root, window);
			}
			return window;
		}
	}

	/** The panel window of one window. */
	private static final class PanelWindow {
		final JDialog dialog;
		final JComponent container = new JPanel(new BorderLayout());
		final JPanel actions = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		final Map<ActionListener, JButton> buttons = new HashMap<ActionListener, JButton>();
		PanelProvider provider;

		PanelWindow(Component root) {
			// A root that is itself a window owns the dialog; otherwise its window ancestor does,
			// which is null for a component not yet in a window.
			Window owner = root instanceof Window ? (Window) root : SwingUtilities.getWindowAncestor(root);
			dialog = new JDialog(owner);
			// The window listener below handles closing, so the provider can refuse it.
			dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			dialog.getContentPane().setLayout(new BorderLayout());
			dialog.getContentPane().add(actions, BorderLayout.NORTH);
			dialog.getContentPane().add(container, BorderLayout.CENTER);
			dialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					close();
				}
			});
			if (owner != null) {
				// Placed just right of the owner, 300 wide and at least 300 tall. Example: an
				// owner at x 100 with width 800 and height 600 gives x 900, width 300, height 600.
				dialog.setBounds(owner.getX() + owner.getWidth(), owner.getY(), 300, Math.max(300, owner.getHeight()));
			}
			else {
				dialog.setSize(300, 500);
			}
		}

		void show(PanelProvider next) {
			// Showing the same provider again keeps its panel and only opens it again in the
			// container.
			if (provider != null && provider != next) {
				provider.removePanel(container);
			}
			provider = next;
			Project project = AppState.getInstance().getProject();
			// The diagram is null when no project is open.
			next.openPanel(container, project != null ? project.getActiveDiagram() : null);
			dialog.setTitle(String.valueOf(next.getPanelType()));
			dialog.setVisible(true);
		}

		void close() {
			// With no provider, closing just hides the dialog.
			if (provider == null) {
				dialog.setVisible(false);
				return;
			}
			// A provider that is not closeable keeps the dialog open.
			if (!provider.isCloseable()) {
				return;
			}
			// true means the provider dealt with the close itself; otherwise its panel is removed
			// and the dialog hidden.
			if (!provider.closePanel()) {
				remove();
			}
		}

		/** The provider removes its panel, and the panel window hides. */
		void remove() {
			provider.removePanel(container);
			provider = null;
			dialog.setVisible(false);
		}

		void addAction(String name, ActionListener listener) {
			JButton button = new JButton(name);
			button.addActionListener(listener);
			// Each listener maps to its button so removeAction can find it; adding the same
			// listener again maps it to the newer button.
			buttons.put(listener, button);
			actions.add(button);
			actions.revalidate();
		}

		void removeAction(ActionListener listener) {
			JButton button = buttons.remove(listener);
			if (button != null) {
				actions.remove(button);
				actions.revalidate();
				actions.repaint();
			}
		}
	}
}
