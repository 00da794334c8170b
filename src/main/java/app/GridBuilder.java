/*
 * Creates every Swing component of a GridPanel, hands them to the panel in one bindComponents
 * call, then assembles the toolbar, the table area and the status label. The order of steps is:
 * create, bind, add the toggle listener, buildToolbar, fill the toolbar, lay out, layoutGrid,
 * attachView and refreshFromModel. Only then does setReady(true) run, followed by viewBuilt when a
 * viewListener is set. build returns true on every path.
 */
package app;

import icons.ChainedComboBoxes;
import icons.Messages;
import icons.ViewOptions;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;

/**
 * Builds a grid view's components once: the table in its scroll pane, the search field and its
 * message, the detail panel (name, type rows, scope combo, read-only box, level spinner) with its
 * toggle, the toolbar and the status label; binds them to the view, lets the view lay them out and
 * shows the model.
 */
class GridBuilder {

	boolean build(final GridPanel panel) {
		Messages messages = Messages.getInstance();
		// The table gets the panel's row list and the panel itself; this same instance is later
		// passed to bindComponents and attachView.
		TableAdapter table = new TableAdapter(panel.getRows(), panel);
		JScrollPane scroll = new JScrollPane(table);

		JLabel searchMessage = new JLabel();
		// The message and its panel start hidden; the search field goes into the toolbar, not into
		// searchPanel.
		searchMessage.setVisible(false);
		GridSearchField search = new GridSearchField(messages.translate("Search"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.runSearch();
			}
		});
		JPanel searchPanel = new JPanel(new BorderLayout());
		searchPanel.add(searchMessage, BorderLayout.CENTER);
		searchPanel.setVisible(false);

		JComboBox scope = new JComboBox();
		// Scopes are stored as Integer codes, which the renderer below turns into translated
		// labels. Only codes 0, 1 and 6 are added here, followed by two separators with opposite
		// flags.
		scope.addItem(Integer.valueOf(EventQueryBuilder.ALL));
		scope.addItem(Integer.valueOf(EventQueryBuilder.CHILDREN_OF));
		scope.addItem(Integer.valueOf(EventQueryBuilder.TOP_LEVEL));
		scope.addItem(new ComboSeparator(true, false));
		scope.addItem(new ComboSeparator(false, true));
		scope.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
				Object text = value instanceof Integer ? EventQueryBuilder.getLabel(((Integer) value).intValue()) : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		JCheckBox readOnly = new JCheckBox(messages.translate("Include read-only elements"));
		// The level ranges from 0 to 99 in steps of 1 and starts at 0.
		JSpinner level = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
		JTextField name = new JTextField(20);
		ChainedComboBoxes types = new ChainedComboBoxes(panel);

		JPanel detail = new JPanel(new FlowLayout(FlowLayout.LEFT));
		detail.add(new JLabel(messages.translate("Name")));
		detail.add(name);
		detail.add(new JLabel(messages.translate("Model Type")));
		// One default constraints object is shared, so the three parts of the first type row are
		// placed side by side in the order added.
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
		JPanel typeRows = new JPanel(new java.awt.GridBagLayout());
		icons.ChainedComboBox first = types.getFirst();
		typeRows.add(first, constraints);
		typeRows.add(first.getMiddleComponent(), constraints);
		typeRows.add(first.getTrailingComponent(), constraints);
		detail.add(typeRows);
		detail.add(scope);
		detail.add(readOnly);
		detail.add(new JLabel(messages.translate("Level")));
		detail.add(level);
		// CollapsibleDetailPanel starts hidden, so the table area first shows only the grid.
		CollapsibleDetailPanel content = new CollapsibleDetailPanel(detail);

		final JToggleButton toggle = new JToggleButton(messages.translate("Details"));
		JPanel tablePanel = new JPanel(new BorderLayout());
		// Details go above, the table in the centre and the search message panel below.
		tablePanel.add(content, BorderLayout.NORTH);
		tablePanel.add(scroll, BorderLayout.CENTER);
		tablePanel.add(searchPanel, BorderLayout.SOUTH);
		JLabel status = new JLabel();

		// New ViewOptions and QueryModel objects are made for each build.
		panel.bindComponents(scroll, table, new ViewOptions(), searchPanel, search, scope, readOnly, level,
				new QueryModel(), tablePanel, content, toggle, name, types, searchMessage, status);
		toggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Selecting the toggle goes through showSearch, while deselecting it hides the
				// detail panel directly.
				if (toggle.isSelected()) {
					panel.showSearch();
				} else {
					panel.setDetailVisible(false);
				}
			}
		});

		panel.buildToolbar();
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);
		toolbar.add(toggle);
		// Filter buttons sit between the toggle and the search field.
		addButtons(toolbar, panel.getSearchFilters());
		toolbar.add(search);

		panel.setLayout(new BorderLayout());
		panel.add(toolbar, BorderLayout.NORTH);
		panel.add(tablePanel, BorderLayout.CENTER);
		panel.add(status, BorderLayout.SOUTH);
		panel.layoutGrid();
		panel.attachView(table);
		// The model is shown before the panel is marked ready and before viewListener hears that
		// the view is built.
		panel.refreshFromModel();
		panel.setReady(true);
		// viewListener is optional; without one, build ends without any notification.
		if (panel.viewListener != null) {
			panel.viewListener.viewBuilt(panel);
		}
		return true;
	}

	/** Puts the view's toolbar buttons into its toolbar, in the order they were added. */
	private static void addButtons(JToolBar toolbar, icons.SearchFilterSet buttons) {
		for (String key : buttons.getButtonKeys()) {
			// A separator goes before each button flagged as separated, so a flagged first key
			// puts a separator right after the toggle.
			if (buttons.isSeparated(key)) {
				toolbar.addSeparator();
			}
			toolbar.add(buttons.getButton(key));
		}
	}
}
