/*
 * Serves as the content pane of a new JDialog made on each showDialog call; the title and size
 * setters also update that dialog while it is open. The dialog is application-modal, so showDialog
 * blocks until the window is hidden and then returns whatever resultCode holds; a subclass has to
 * call setResultCode before the dialog closes. The close box and closeDialog share one path,
 * guarded by the closing flag.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The content of a modal dialog with OK and Cancel buttons that its subclass lays out. It keeps
 * the dialog's title, size and result code; {@link #showDialog} shows it, calling
 * {@link #onShown()} once the window is open and {@link #onClosing()} when it closes.
 */
public class ButtonDialogPanel extends JPanel {
	/** The result code of a dialog closed without a result. */
	public static final int NO_RESULT = -1;

	private AbstractButton okButton;
	private AbstractButton cancelButton;
	private String dialogTitle;
	private Dimension dialogSize;
	/**
	 * Not reset by showDialog, so a second showing returns the previous code unless it is set
	 * again.
	 */
	private int resultCode = NO_RESULT;
	private JDialog window;
	/**
	 * Set while a close is under way, so onClosing runs once per showing even if closeDialog is
	 * called again from onClosing or from the close box; showDialog clears it.
	 */
	private boolean closing;

	public AbstractButton getOkButton() {
		return okButton;
	}

	public void setOkButton(AbstractButton okButton) {
		this.okButton = okButton;
	}

	public AbstractButton getCancelButton() {
		return cancelButton;
	}

	public void setCancelButton(AbstractButton cancelButton) {
		this.cancelButton = cancelButton;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String title) {
		this.dialogTitle = title;
		if (window != null) {
			window.setTitle(title);
		}
	}

	public void setDialogSize(int width, int height) {
		this.dialogSize = new Dimension(width, height);
		if (window != null) {
			window.setSize(dialogSize);
		}
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/** Shows the panel in a modal dialog over the parent's window; returns the result code once it is closed. */
	public int showDialog(Component parent) {
		// A parent that is itself a window becomes the owner; otherwise its enclosing window is
		// used, or no owner for a null parent.
		Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
		window = new JDialog(owner, dialogTitle, JDialog.ModalityType.APPLICATION_MODAL);
		// The close box does not hide the window by itself; the listener below sends it to
		// closeDialog.
		window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		window.setContentPane(this);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				onShown();
			}

			@Override
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
		if (okButton instanceof javax.swing.JButton) {
			window.getRootPane().setDefaultButton((javax.swing.JButton) okButton);
		}
		// A size set earlier takes precedence over the packed preferred size.
		if (dialogSize != null) {
			window.setSize(dialogSize);
		} else {
			window.pack();
		}
		window.setLocationRelativeTo(owner);
		closing = false;
		// Blocks here until the dialog is hidden.
		window.setVisible(true);
		return resultCode;
	}

	/** Closes the dialog, letting the subclass finish first (see {@link #onClosing()}). */
	public void closeDialog() {
		if (closing) {
			return;
		}
		closing = true;
		onClosing();
		// With no open dialog, onClosing still runs, and nothing else happens.
		if (window != null) {
			window.setVisible(false);
			window.dispose();
			window = null;
		}
	}

	/** Called once the dialog window is open. */
	public void onShown() {
		if (okButton != null) {
			okButton.requestFocusInWindow();
		}
	}

	/** Called when the dialog closes, before its window goes. */
	protected void onClosing() {
	}
}
