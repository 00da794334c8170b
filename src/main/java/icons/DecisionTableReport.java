/*
 * Report handler that turns a decision table into rows of a TableLayout and then writes them. It
 * reads the rules once to fix the columns. It then walks the condition list and the action list in
 * turn, asking the table for the value at each rule. Each row therefore has one name cell plus one
 * cell per rule.
 */
package icons;

import java.util.Iterator;

/**
 * Writes the decision table of a decision table diagram as a table: a heading row with the rule
 * names, then a row for each condition and each action holding its value under every rule
 * (empty where the table has no value). Other sources, and diagrams without a table, write
 * nothing.
 */
public class DecisionTableReport extends TableReport {


	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		if (!(source instanceof DecisionTableEditor)) {
			return;
		}
		DecisionTable decisions = ((DecisionTableEditor) source).getDecisionTable();
		if (decisions == null) {
			return;
		}
		RuleList ruleList = decisions.getRules(false);
		// A null rule list gives no rule columns; condition and action rows then hold only their
		// name cell.
		Rule[] rules = ruleList == null ? new Rule[0] : ruleList.getElements();
		TableLayout table = new TableLayout();
		// The table takes the report's configured width.
		table.setWidth(getWidth());
		TableRowLayout heading = new TableRowLayout();
		// A blank corner cell keeps the rule names above the value columns rather than above the
		// name column.
		heading.addCell(textCell(""));
		for (Rule rule : rules) {
			heading.addCell(textCell(ElementNames.getName(rule)));
		}
		table.addRow(heading);
		ConditionList conditions = decisions.getConditions(false);
		// A null list gives a null iterator, and the it != null test ends the loop at once.
		for (Iterator it = conditions == null ? null : conditions.iterator(); it != null && it.hasNext();) {
			Object condition = it.next();
			// Entries that are not DecisionCondition add no row, so only real conditions show.
			if (condition instanceof DecisionCondition) {
				TableRowLayout row = new TableRowLayout();
				row.addCell(textCell(ElementNames.getName((DecisionCondition) condition)));
				for (Rule rule : rules) {
					ConditionValue value = decisions.findValue(rule, (DecisionCondition) condition);
					// A rule with no value passes null to textCell, which gives the empty cell.
					row.addCell(textCell(value == null ? null : value.getValue()));
				}
				table.addRow(row);
			}
		}
		ActionList actions = decisions.getActions(false);
		// Same pattern as the conditions loop: a null list writes no action rows, and
		// non-DecisionAction entries are skipped.
		for (Iterator it = actions == null ? null : actions.iterator(); it != null && it.hasNext();) {
			Object action = it.next();
			if (action instanceof DecisionAction) {
				TableRowLayout row = new TableRowLayout();
				row.addCell(textCell(ElementNames.getName((DecisionAction) action)));
				for (Rule rule : rules) {
					ActionValue value = decisions.findValue(rule, (DecisionAction) action);
					row.addCell(textCell(value == null ? null : value.getValue()));
				}
				table.addRow(row);
			}
		}
		// Nothing is written until every row is built; apply hands the whole table to the sink.
		table.apply(out, source, context, sink);
	}
}
