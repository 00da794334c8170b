/*
 * Installs itself as the ActionTable's header, sharing the table's column model. Clicks and
 * tooltips convert view columns to model indexes to find the rule in the RuleGridPanel.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * The rule header of a decision table grid: one cell per rule column, named by the rule. A
 * click selects the whole rule, its tooltip is the rule's description. Columns cannot be
 * dragged to another place; rules are moved with the move buttons.
 */
class HeaderView extends JTableHeader {

	private final RuleGridPanel grid;

	HeaderView(RuleGridPanel grid, ActionTable table) {
		super(table.getColumnModel());
		this.grid = grid;
		table.setTableHeader(this);
		setReorderingAllowed(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = columnAtPoint(e.getPoint());
				// Skipped while a column is being resized, so that gesture does not also select a
				// rule.
				if (column >= 0 && getResizingColumn() == null) {
					HeaderView.this.grid.selectRule(table.convertColumnIndexToModel(column));
				}
			}
		});
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		int column = columnAtPoint(e.getPoint());
		Rule rule = column < 0 ? null : grid.getRule(getTable().convertColumnIndexToModel(column));
		String description = rule == null ? null : rule.getDescription();
		// An empty description gives null, so Swing shows no tooltip instead of an empty one.
		return description == null || description.length() == 0 ? null : description;
	}
}
