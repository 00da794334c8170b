/*
 * A panel that can be shown on its own in a dialog, which showWindow creates on first use and
 * reuses until the panel is closed. The title and resizable flag are kept in fields and pushed
 * into the dialog whenever it exists, so they may be set before or after showing. The dialog's own
 * close handling is switched off, and its close button goes through requestClose. requestClose
 * checks the close operation and isIdle before onClose hides the dialog, disposes it and drops it,
 * so the next showWindow builds a new one.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A panel that can also be the content of a window of its own: it keeps the window's title,
 * whether it may be resized and what closing it does, and is told when the window closes. A
 * close request is honoured only while the panel is idle.
 */
public class BasePanel extends JPanel {

	private String title;
	private boolean resizable = true;
	private int closeOperation = WindowConstants.DISPOSE_ON_CLOSE;
	/**
	 * Null until showWindow runs and again after onClose; the setters and relayout touch the
	 * dialog only while it is set.
	 */
	private JDialog window;

	public BasePanel() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		if (window != null) {
			window.setTitle(title);
		}
	}

	public boolean isResizable() {
		return resizable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
		if (window != null) {
			window.setResizable(resizable);
		}
	}

	/** What the window's close button does: DO_NOTHING_ON_CLOSE ignores it, any other value closes. */
	public int getCloseOperation() {
		return closeOperation;
	}

	public void setCloseOperation(int closeOperation) {
		this.closeOperation = closeOperation;
	}

	/** Whether the panel may be closed now (not in the middle of a job). */
	public boolean isIdle() {
		return true;
	}

	/** Shows the panel in a window of its own over the given component's window. */
	public JDialog showWindow(Component parent) {
		if (window == null) {
			// A Window parent is the owner itself; for any other component its ancestor window is
			// used, which is null when the component is not inside a window.
			Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
			window = new JDialog(owner);
			window.setTitle(title);
			window.setResizable(resizable);
			// The dialog never closes itself, so every close goes through requestClose and can be
			// refused.
			window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			window.getContentPane().add(this);
			window.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					requestClose();
				}
			});
			window.pack();
			window.setLocationRelativeTo(owner);
		}
		window.setVisible(true);
		return window;
	}

	/** Closes the window (through {@link #onClose()}) if the close operation and the panel allow it. */
	public boolean requestClose() {
		// Refused when closing is turned off or a subclass reports that it is busy; the window
		// then stays open and nothing is disposed.
		if (closeOperation == WindowConstants.DO_NOTHING_ON_CLOSE || !isIdle()) {
			return false;
		}
		onClose();
		return true;
	}

	/** Run when the window closes; disposes the window. */
	protected void onClose() {
		if (window != null) {
			window.setVisible(false);
			window.dispose();
			window = null;
		}
	}

	/** The size the panel is shown at now (its window's content size while shown). */
	public Dimension getCurrentSize() {
		// Before the panel has been laid out its width is 0, so the preferred size is returned
		// instead.
		return getSize().width > 0 ? getSize() : getPreferredSize();
	}

	/** Lays the panel (and its window) out again. */
	public void relayout() {
		revalidate();
		repaint();
		if (window != null) {
			window.validate();
		}
	}
}
