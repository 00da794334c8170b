/*
 * Attaches listeners that carry edits in a grid view's detail fields into the element and the
 * table. The name field, scope combo, type rows and level spinner skip events while the panel's
 * UpdateGuard reports an update, so values the view writes into its own fields are not sent back.
 * Each component is marked through a client property the first time it is bound. Calling bind
 * again after the view refreshes therefore adds no second listener, though the type rows' enabled
 * states are set again on every call.
 */
package app;

import icons.ChainedComboBoxes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Binds the fields of a grid view's detail panel to its model, once per field: the name, the scope
 * combo (through the view's action handling), the read-only box and the level spinner reload the
 * rows; the type rows are bound by their own actions.
 */
class SearchFieldBinder {
	private static final String BOUND = "gridBound";
	private final GridPanel panel;

	SearchFieldBinder(GridPanel panel) {
		this.panel = panel;
	}

	/**
	 * Returns true only on the first call for a component and marks it; a null field returns
	 * false, so bind(null) does nothing.
	 */
	private static boolean firstTime(JComponent field) {
		if (field == null || field.getClientProperty(BOUND) != null) {
			return false;
		}
		field.putClientProperty(BOUND, Boolean.TRUE);
		return true;
	}

	void bind(final JTextField name) {
		if (firstTime(name)) {
			name.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!panel.getUpdateGuard().isUpdating()) {
						panel.getElement().setName(name.getText());
					}
				}
			});
		}
	}

	/**
	 * The type rows can be changed only while the toolbar is on; a type chosen in a row (one added
	 * later as well) makes the view list the rows' types once the chain is complete again (rows are
	 * added and removed by their own actions, and refilled by the view).
	 */
	void bind(final ChainedComboBoxes types) {
		boolean enabled = panel.isToolbarEnabled();
		for (final icons.ChainedComboBox row : types.getRows()) {
			row.setEnabled(enabled);
			// The middle control is enabled only when the toolbar is on and there are at least two
			// rows; with a single row it stays disabled.
			row.getMiddleComponent().setEnabled(enabled && types.getRows().length > 1);
			row.getTrailingComponent().setEnabled(enabled);
			bindRow(row);
			// One container listener per parent binds rows added later; bindRow's own mark stops
			// rows that are already bound from getting a second listener.
			if (row.getParent() instanceof JComponent && firstTime((JComponent) row.getParent())) {
				row.getParent().addContainerListener(new java.awt.event.ContainerAdapter() {
					public void componentAdded(java.awt.event.ContainerEvent e) {
						if (e.getChild() instanceof icons.ChainedComboBox) {
							bindRow((icons.ChainedComboBox) e.getChild());
						}
					}
				});
			}
		}
	}

	private void bindRow(final icons.ChainedComboBox row) {
		if (firstTime(row)) {
			row.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!panel.getUpdateGuard().isUpdating()) {
						// The guard is checked again inside the deferred task because an update
						// may have started after the event and before the task runs.
						javax.swing.SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (!panel.getUpdateGuard().isUpdating()) {
									applyTypes(row.getValues());
								}
							}
						});
					}
				}
			});
		}
	}

	private void applyTypes(String[] names) {
		// When the names equal the element's current types, nothing is reset, so the columns are
		// not rebuilt for an unchanged chain.
		if (java.util.Arrays.equals(names, panel.getElement().getModelTypes())) {
			return;
		}
		panel.getElement().setTypeNames(names);
		icons.ColumnController columns = panel.getColumnController();
		columns.setNames(names);
		panel.getSearchFilters().apply(columns, names, null);
		columns.attach(panel);
		panel.refreshView(false);
	}

	void bind(final JComboBox scope) {
		if (firstTime(scope)) {
			scope.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!panel.getUpdateGuard().isUpdating()) {
						panel.handleAction(scope.getSelectedItem());
					}
				}
			});
		}
	}

	void bind(JCheckBox readOnly) {
		if (firstTime(readOnly)) {
			readOnly.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					panel.refreshTable();
				}
			});
		}
	}

	void bindSpinner(final JSpinner level) {
		if (firstTime(level)) {
			level.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Values that are not Numbers are ignored; intValue drops any fraction, so 2.7
					// is stored as level 2.
					if (!panel.getUpdateGuard().isUpdating() && level.getValue() instanceof Number) {
						panel.getElement().setLevel(((Number) level.getValue()).intValue());
						panel.refreshTable();
					}
				}
			});
		}
	}
}
