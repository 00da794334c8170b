/*
 * Builds a read-only grid description of the editor's decision table. The static create reads the
 * table's rule list once to fix the columns, then calls rows twice, for conditions and for
 * actions. Each call scans every stored value against every item and rule to fill that row's
 * cells. elements turns a missing collection into an empty array, so every later loop handles an
 * absent list as zero entries. The getters hand out copies of the arrays, so a caller cannot
 * change the order or length of the layout's own columns and rows.
 */
package icons;

/**
 * The decision table of an editor laid out as a grid: one column per rule (named by the rule's
 * user id, else its number), the label column's width, and one row per condition and per action
 * with the value each rule gives it. The conditions, actions and values are read from the table's
 * model properties: the "conditions" and "actions" lists, and the "conditionValues" and
 * "actionValues" lists whose elements name their "rule" and "condition" (or "action") and hold
 * the "value".
 */
public class DecisionTableLayout {

	/**
	 * Model property names read by create and rows; CONDITION_VALUES and ACTION_VALUES hold the
	 * cells, and COLUMN_WIDTH is read on each rule.
	 */
	public static final String CONDITIONS = "conditions"; //$NON-NLS-1$
	public static final String ACTIONS = "actions"; //$NON-NLS-1$
	public static final String CONDITION_VALUES = "conditionValues"; //$NON-NLS-1$
	public static final String ACTION_VALUES = "actionValues"; //$NON-NLS-1$
	public static final String COLUMN_WIDTH = "width"; //$NON-NLS-1$
	/**
	 * Used when the table stores no positive label width, and for a missing table.
	 */
	static final int DEFAULT_LABEL_WIDTH = 150;
	/**
	 * Used for any rule whose stored width is 0 or negative.
	 */
	static final int DEFAULT_COLUMN_WIDTH = 60;

	private final String title;
	private final int labelWidth;
	private final ColumnSpec[] columns;
	private final RowSpec[] conditionRows;
	private final RowSpec[] actionRows;

	private DecisionTableLayout(String title, int labelWidth, ColumnSpec[] columns, RowSpec[] conditionRows,
			RowSpec[] actionRows) {
		this.title = title;
		this.labelWidth = labelWidth;
		this.columns = columns;
		this.conditionRows = conditionRows;
		this.actionRows = actionRows;
	}

	/** The layout of the editor's table; an editor without a table gives an empty grid under its own name. */
	public static DecisionTableLayout create(DecisionTableEditor editor) {
		DecisionTable table = editor.getDecisionTable();
		// A missing table still yields a layout, titled with the editor's name and with no columns
		// or rows, so callers need no null check.
		if (table == null) {
			return new DecisionTableLayout(editor.getName(), DEFAULT_LABEL_WIDTH, new ColumnSpec[0], new RowSpec[0],
					new RowSpec[0]);
		}
		ModelElement2[] rules = elements(table, DecisionTable.RULES);
		ColumnSpec[] columns = new ColumnSpec[rules.length];
		for (int i = 0; i < rules.length; i++) {
			// A rule that is not a Rule, or has a null or empty user id, is named by its 1-based
			// position: the third such rule gets "3".
			String name = rules[i] instanceof Rule ? ((Rule) rules[i]).getUserID() : null;
			if (name == null || name.length() == 0) {
				name = String.valueOf(i + 1);
			}
			// A width of 0, which includes an unset one, falls back to 60.
			int width = rules[i].getModelPropertyAsInt(COLUMN_WIDTH);
			columns[i] = new ColumnSpec(name, i, width > 0 ? width : DEFAULT_COLUMN_WIDTH);
		}
		int labelWidth = table.getLabelColumnWidth();
		// The table's own name wins; the editor's name is used only when the table's name is null.
		return new DecisionTableLayout(table.getName() != null ? table.getName() : editor.getName(),
				labelWidth > 0 ? labelWidth : DEFAULT_LABEL_WIDTH, columns,
				rows(table, CONDITIONS, CONDITION_VALUES, "condition", rules), //$NON-NLS-1$
				rows(table, ACTIONS, ACTION_VALUES, "action", rules)); //$NON-NLS-1$
	}

	/** Same as {@link #create(DecisionTableEditor)}. */
	public static DecisionTableLayout build(DecisionTableEditor editor) {
		return create(editor);
	}

	/**
	 * Fills one row per item of listProperty; cells[r] is the value for rules[r], and stays null
	 * where no value matches.
	 */
	private static RowSpec[] rows(DecisionTable table, String listProperty, String valuesProperty, String rowProperty,
			ModelElement2[] rules) {
		ModelElement2[] items = elements(table, listProperty);
		ModelElement2[] values = elements(table, valuesProperty);
		RowSpec[] rows = new RowSpec[items.length];
		for (int i = 0; i < items.length; i++) {
			Object[] cells = new Object[rules.length];
			for (ModelElement2 value : values) {
				// Items and rules are matched by identity (==), not equals, so a value must
				// reference the very element objects in the lists.
				if (value.getModelPropertyAsMetaModelElement(rowProperty) == items[i]) {
					ModelElement2 rule = value.getModelPropertyAsMetaModelElement("rule"); //$NON-NLS-1$
					// A value whose rule is not in the rule list is dropped. When two values name
					// the same item and rule, the later one in the list wins.
					for (int r = 0; r < rules.length; r++) {
						if (rules[r] == rule) {
							cells[r] = value.getModelPropertyAsString("value"); //$NON-NLS-1$
						}
					}
				}
			}
			rows[i] = new RowSpec(items[i].getId(), items[i].getName(), cells);
		}
		return rows;
	}

	private static ModelElement2[] elements(DecisionTable table, String property) {
		// Collects the elements under one property of the table, giving an empty array when the
		// collection or its array is null.
		ElementCollection list = table.getModelPropertyAsCompositeMetaModelElementCollection(property, false);
		ModelElement2[] elements = list == null ? null : list.toMetaModelElementArray();
		return elements == null ? new ModelElement2[0] : elements;
	}

	public String getTitle() {
		return title;
	}

	/** The width of the label column, in pixels. */
	public int getLabelWidth() {
		return labelWidth;
	}

	/** The rule columns, in order. */
	public ColumnSpec[] getColumns() {
		// The copy is shallow: the ColumnSpec objects themselves are shared with the layout.
		return columns.clone();
	}

	/** Same as {@link #getColumns()}: the inputs of the table. */
	public ColumnSpec[] getInputs() {
		return getColumns();
	}

	public RowSpec[] getConditionRows() {
		return conditionRows.clone();
	}

	/** Same as {@link #getConditionRows()}. */
	public RowSpec[] getConditionRules() {
		return getConditionRows();
	}

	public RowSpec[] getActionRows() {
		return actionRows.clone();
	}

	/** Same as {@link #getActionRows()}. */
	public RowSpec[] getActionRules() {
		return getActionRows();
	}
}
