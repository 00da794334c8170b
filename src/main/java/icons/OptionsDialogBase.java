/*
 * Stores a panel's dialog settings and its host; settings given before the host is known are kept
 * and pushed to it later. setHost passes the mode on at once, while the size is applied by
 * layoutDialog.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A panel shown in a DialogHost: it gives the dialog's title, mode, size and its OK and cancel
 * buttons, and closes the dialog when it is done.
 */
public class OptionsDialogBase extends JPanel {
	private DialogHost host;
	private String title;
	private int mode;
	private Dimension dialogSize;
	private JButton okButton;
	private JButton cancelButton;

	void setHost(DialogHost host) {
		this.host = host;
		// Catches up a mode set before the host existed; mode starts at 0.
		host.setType(mode);
	}

	public void setDialogTitle(String title) {
		this.title = title;
	}

	public String getDialogTitle() {
		return title;
	}

	/**
	 * The kind of dialog; it becomes the host's type.
	 */
	public void setDialogMode(int mode) {
		this.mode = mode;
		if (host != null) {
			host.setType(mode);
		}
	}

	/**
	 * The button that is pressed with Enter; closing through it shows as RESULT_OK.
	 */
	public void setOkButton(JButton button) {
		this.okButton = button;
		// The result is set only if a host is attached when the button is clicked.
		button.addActionListener(e -> {
			if (host != null) {
				host.setResult(DialogHost.RESULT_OK);
			}
		});
	}

	public JButton getOkButton() {
		return okButton;
	}

	/**
	 * The button that is pressed with Escape.
	 */
	public void setCancelButton(JButton button) {
		this.cancelButton = button;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	/**
	 * Sizes the dialog: to the size asked for, or to fit the panel.
	 */
	public void layoutDialog() {
		// A requested size wins over packing; both act on the host, so call this after setHost.
		if (dialogSize != null) {
			host.setSize(dialogSize);
		} else {
			packDialog();
		}
	}

	public void packDialog() {
		if (host != null) {
			host.pack();
		}
	}

	public void setDialogSize(Dimension size) {
		this.dialogSize = size;
		if (host != null) {
			host.setSize(size);
		}
	}

	public int getDialogWidth() {
		Dimension size = host != null ? host.getSize() : null;
		// Falls back from the host's actual width to the requested width, then to the panel's
		// preferred width; before any host or size is set, the preferred width is returned.
		return size != null ? size.width : dialogSize != null ? dialogSize.width : getPreferredSize().width;
	}

	public int getDialogHeight() {
		Dimension size = host != null ? host.getSize() : null;
		return size != null ? size.height : dialogSize != null ? dialogSize.height : getPreferredSize().height;
	}

	public void closeDialog() {
		if (host != null) {
			host.close();
		}
	}
}
