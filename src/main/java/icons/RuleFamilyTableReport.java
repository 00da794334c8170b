/*
 * Builds a two-column table for a rule family source and writes it through the shared table
 * layout. Each condition and then each sub condition adds one row, a translated kind label and the
 * element's name, using the width set on the report. Nothing is written when the source is not a
 * rule family or yields no rows.
 */
package icons;

/**
 * Writes the conditions of a rule family (model type "DMRuleFamily") as a table: a row for each
 * element of its "conditions" and then of its "subConditions", with the kind and the name. Other
 * sources, and rule families without conditions, write nothing.
 */
public class RuleFamilyTableReport extends TableReport {

	public static final String MODEL_TYPE = "DMRuleFamily";


	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 family = PointListBlock.elementOf(source);
		// A source that resolves to no element, or to another model type, is skipped silently.
		if (family == null || !MODEL_TYPE.equals(family.getModelType())) {
			return;
		}
		TableLayout table = new TableLayout();
		table.setWidth(getWidth());
		addRows(table, "Condition", PointListBlock.itemsOf(family, "conditions"));
		addRows(table, "Sub Condition", PointListBlock.itemsOf(family, "subConditions"));
		// A table without rows is never written, so a family with no conditions leaves no empty
		// table.
		if (table.getRowCount() > 0) {
			table.apply(out, source, context, sink);
		}
	}

	private static void addRows(TableLayout table, String kind, ModelElement2[] conditions) {
		if (conditions == null) {
			return;
		}
		// The label is translated once per kind and reused for every row of that kind.
		String label = Messages.getInstance().getText(kind);
		for (ModelElement2 condition : conditions) {
			// Null entries in the list are skipped instead of making an empty row.
			if (condition != null) {
				TableRowLayout row = new TableRowLayout();
				row.addCell(textCell(label));
				row.addCell(textCell(ElementNames.getName(condition)));
				table.addRow(row);
			}
		}
	}
}
