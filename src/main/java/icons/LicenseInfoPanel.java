/*
 * Builds a dialog with a two-column grid of labels and values above a right-aligned button row.
 * fillRows rebuilds the grid from LicenseService and the callback, both at construction and after
 * Change License..., so the view follows a licence change without reopening the dialog. Close sets
 * RESULT_OK and closes, and it serves as both the left and the right dialog button.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The licence information of the running edition (see LicenseManager2.showLicenseInfo): the
 * edition and version, the state of the licence, the evaluation's dates and the subscription in
 * force, with Change License..., which opens the licence dialog (see LicenseResultCallback), and
 * Close.
 */
public class LicenseInfoPanel extends DialogContent {
	private final EditionEntry edition;
	private final LicenseResultCallback callback;
	private final JPanel rows = new JPanel(new GridBagLayout());

	public LicenseInfoPanel(LicenseSource source, EditionEntry edition, LicenseResultCallback callback) {
		this.edition = edition;
		this.callback = callback;
		Messages messages = Messages.getInstance();
		setTitle(messages.get("License Information"));
		setLayout(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fillRows();
		add(rows, BorderLayout.CENTER);
		JButton change = new JButton(messages.get("Change License..."));
		// changeLicense runs first, then refreshView, then the rows are rebuilt, so the grid shows
		// the state after the change.
		change.addActionListener(e -> {
			callback.changeLicense();
			callback.refreshView();
			fillRows();
		});
		JButton close = new JButton(messages.get("Close"));
		close.addActionListener(e -> {
			setResult(RESULT_OK);
			close();
		});
		setLeftButton(close);
		setRightButton(close);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(change);
		buttons.add(close);
		add(buttons, BorderLayout.SOUTH);
	}

	/** Shows the licence as it is now. */
	private void fillRows() {
		Messages messages = Messages.getInstance();
		// The grid is cleared first, so each rebuild replaces the rows instead of appending a
		// second set.
		rows.removeAll();
		addRow(0, messages.get("Edition:"), edition.getProduct() + " " + edition.getVersion());
		addRow(1, messages.get("License:"), messages.get(LicenseService.getState().name()));
		Date start = callback.getStartDate();
		Date end = callback.getEndDate();
		// With no start date the row reads none; otherwise the start and end dates are formatted
		// and joined with a dash.
		addRow(2, messages.get("Evaluation:"), start == null ? messages.get("none") : ErrorLogger.formatDate(start) + " - " + ErrorLogger.formatDate(end));
		String subscription = callback.getActiveLicenseName();
		addRow(3, messages.get("Subscription:"), subscription == null ? messages.get("none") : subscription);
		// Needed because the components were swapped in a panel that may already be on screen.
		rows.revalidate();
		rows.repaint();
	}

	private void addRow(int row, String label, String value) {
		Insets insets = new Insets(4, 0, 4, 8);
		rows.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		// Column 1 has weightx 1.0, so it takes the extra width, while the labels in column 0 keep
		// their preferred size.
		rows.add(new JLabel(value), new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
	}
}
