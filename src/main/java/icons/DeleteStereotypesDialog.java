package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Dialog used to select stereotype to delete.
 */
class DeleteStereotypesDialog extends BaseDialog {

	/** Table display */
	JTable table;

	/** Items to delete */
	SelectableStereotype[] items;
	
	/** Controller managing this dialog */
	final StereotypeManager owner;
	
	/**
	 * Default constructor.
	 * 
	 * @param owner controller managing this dialog
	 * @param items stereotypes to display in the table model
	 */
	DeleteStereotypesDialog(StereotypeManager owner, SelectableStereotype[] items) {
		// Items are shared with the table model and the selection listeners, so all of them edit
		// the same objects.
		super();
		this.owner = owner;
		this.items = items;

		// Initialize labels from messages
		Messages messages = Messages.getInstance();

		// Initialize dialog
		setDialogTitle(messages.getString("Delete Stereotypes"));
		setStyle(4);
		// The initial size is 650 by 400 pixels; the user can resize it.
		setDialogSize(650, 400);
		setDialogResizable(true);

		// Initialize content panes
		setLayout(new BorderLayout());

		// Create component equalizing button with
		final ButtonWidthEqualizer equalizer = new ButtonWidthEqualizer();

		// Create central panel
		add(BorderLayout.CENTER, createContentPanel(messages, equalizer));

		// Create bottom buttons
		add(BorderLayout.SOUTH, createButtonBar(messages, equalizer));

		// Set the width of the equalized buttons
		equalizer.setWidth(75);
	}

	/**
	 * Create button bar.
	 * 
	 * @param messages translated messages
	 * @param equalizer component equalizing button with
	 * 
	 * @return created button bar
	 */
	private Component createButtonBar(final Messages messages, final ButtonWidthEqualizer equalizer) {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(messages.getString("OK"));
		panel.add(ok);
		// Mnemonics o, c, s, a, n and i are distinct within the dialog.
		ok.setMnemonic('o');
		ok.addActionListener(new OkListener(this));
		setDefaultButton(ok);
		JButton cancel = new JButton(messages.getString("Cancel"));
		panel.add(cancel);
		cancel.setMnemonic('c');
		cancel.addActionListener(new CancelListener2(this));
		setCancelButton(cancel);
		// OK and Cancel join the same equalizer as the selection buttons, so all five share one
		// width, set in the constructor.
		equalizer.add(ok);
		equalizer.add(cancel);
		return panel;
	}

	/**
	 * Create content panel.
	 * 
	 * @param messages translated messages
	 * @param equalizer component equalizing button with
	 * 
	 * @return created content panel
	 */
	private Component createContentPanel(final Messages messages, final ButtonWidthEqualizer equalizer) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JLabel label = new JLabel(messages.getString("Stereotypes: "));
		panel.add(BorderLayout.NORTH, label);
		label.setDisplayedMnemonic('s');
		// The table model reads and writes the same items array held by this dialog.
		this.table = new JTable(new StereotypeTableModel(this.owner, this.items));
		// The label's mnemonic moves focus to the table.
		label.setLabelFor(this.table);
		// Column 3 is the base type column of StereotypeTableModel, whose values are Strings.
		this.table.getColumnModel().getColumn(3).setCellRenderer(new TypeCellRenderer(this.owner));
		panel.add(BorderLayout.CENTER, new JScrollPane(this.table));
		panel.add(BorderLayout.SOUTH, createSelectionBar(messages, equalizer));
		return panel;
	}

	/**
	 * Stop cell editing.
	 */
	final void stopEditing() {
		// This commits a pending checkbox edit into the items. getCellEditor is non-null only
		// while editing.
		if (this.table.isEditing()) {
			this.table.getCellEditor().stopCellEditing();
		}
	}

	/**
	 * Create selection bar.
	 * 
	 * @param messages translated messages
	 * @param equalizer component equalizing button with
	 * 
	 * @return created selection bar
	 */
	private Component createSelectionBar(Messages messages, ButtonWidthEqualizer equalizer) {

		// Create button bar
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));

		// Create select all button
		JButton selectAll = new JButton(messages.getString("All"));
		panel.add(selectAll);
		selectAll.setMnemonic('a');
		selectAll.addActionListener(new SelectAllListener(this));

		// Create none button
		JButton none = new JButton(messages.getString("None"));
		panel.add(none);
		none.setMnemonic('n');
		none.addActionListener(new SelectNoneListener(this));

		// Create inverse button
		JButton inverse = new JButton(messages.getString("Inverse"));
		panel.add(inverse);
		inverse.setMnemonic('i');
		inverse.addActionListener(new InvertSelectionListener(this));

		// Add buttons to equalizer
		equalizer.add(inverse);
		equalizer.add(selectAll);
		equalizer.add(none);
		return panel;
	}

}
