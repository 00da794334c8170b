/*
 * The caller sets the table and title, then calls showDialog. Each call builds a new JDialog over
 * the owner's window, with the table in a scroll pane above right-aligned OK and Cancel buttons.
 * The buttons record the answer in result and dispose the dialog. For a modal dialog, setVisible
 * blocks until then, so the returned value is the button pressed; a non-modal dialog returns
 * CANCEL at once.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * A dialog that shows a table to choose from, with OK and Cancel. showDialog answers 0 for OK and
 * 1 for Cancel or a closed window.
 */
public class SelectionDialog {

	public static final int OK = 0;
	public static final int CANCEL = 1;

	private final Component owner;
	private final boolean modal;
	private JTable table;
	private String title;
	/**
	 * Written by the button listeners and read after setVisible returns. Closing the window
	 * without a button leaves it at CANCEL.
	 */
	private int result = CANCEL;

	protected SelectionDialog(Component owner, boolean modal) {
		this.owner = owner;
		this.modal = modal;
	}

	/** A dialog over the owner's window; modal ones keep showDialog waiting for the answer. */
	public static SelectionDialog create(Component owner, boolean modal) {
		return new SelectionDialog(owner, modal);
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	public JTable getTable() {
		return table;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Shows the dialog; for a modal dialog, the button pressed (OK or CANCEL). */
	public int showDialog() {
		// Resetting here keeps a second showDialog from reporting the OK of an earlier showing.
		result = CANCEL;
		Window window = owner == null ? null : (owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner));
		// A Frame or null window uses the Frame constructor; null gives Swing's shared hidden
		// owner. Any other window, such as a Dialog, uses the Window constructor. setModal on the
		// next line then applies the requested modality in both cases.
		final JDialog dialog = window instanceof Frame || window == null ? new JDialog((Frame) window, modal) : new JDialog(window);
		dialog.setModal(modal);
		dialog.setTitle(title != null ? title : Messages.getInstance().getText("Select"));
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		if (table != null) {
			content.add(new JScrollPane(table), BorderLayout.CENTER);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(Messages.getInstance().getText("OK"));
		JButton cancel = new JButton(Messages.getInstance().getText("Cancel"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Stopping an open cell edit commits the typed value to the table model before OK
				// is reported; without it, the last edit would be lost when the dialog closes.
				if (table != null && table.isEditing()) {
					table.getCellEditor().stopCellEditing();
				}
				result = OK;
				dialog.dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result = CANCEL;
				dialog.dispose();
			}
		});
		buttons.add(ok);
		buttons.add(cancel);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		// Makes Enter press OK.
		dialog.getRootPane().setDefaultButton(ok);
		dialog.setSize(420, 320);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return result;
	}
}
