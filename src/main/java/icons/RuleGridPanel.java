/*
 * Binds a decision table's model elements to two Swing tables, the labels and the rule values,
 * that share one section layout and header. reload copies the conditions, actions and rules into
 * lists, and the tables read and write through getLabel, getCell and setCell by index. Rows count
 * the conditions first and then the actions; columns count the rules. Every structural change
 * writes to the model and then calls refreshLayout, which cancels edits, reloads and fires table
 * events. A property listener on the decision table turns bursts of outside changes into one
 * refresh on the event thread.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

/**
 * The rule grid of a decision table editor: the condition and action labels on the left
 * ({@link ConditionTable}), the rules as columns with their values on the right
 * ({@link ActionTable}) under the rule header. It shows the editor's table as it was read at the
 * last refresh and writes every edit straight into the table's model elements.
 */
public class RuleGridPanel extends JPanel {

	/**
	 * The floor for changeFontSize, so repeated decreases stop at 6 points.
	 */
	private static final float MIN_FONT_SIZE = 6f;

	private final DecisionTableEditor editor;
	private final ConditionTable conditionTable;
	private final ActionTable actionTable;
	private final HeaderView header;
	private final SectionLayout sectionLayout;
	/**
	 * These three lists are a snapshot from the last reload; every index-based method reads them,
	 * not the model.
	 */
	private final List<ModelElement2> conditions = new ArrayList<ModelElement2>();
	private final List<ModelElement2> actions = new ArrayList<ModelElement2>();
	private final List<Rule> rules = new ArrayList<Rule>();
	private DecisionTable table;
	private JTable activeTable;
	private Component focusComponent;
	/**
	 * Checked by every method that writes to the model, so a read-only grid never changes it.
	 */
	private boolean editable = true;
	/**
	 * True while a refresh waits on the event queue, so more changes in the meantime queue nothing
	 * further.
	 */
	private boolean refreshQueued;

	/** Refreshes the grid (once per burst of changes) when the table's own properties change. */
	private final PropertyChangeListener tableListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {
			if (!refreshQueued) {
				refreshQueued = true;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Cleared before refreshing, so a change fired during the refresh queues a
						// new one.
						refreshQueued = false;
						// An edit in progress is not thrown away; its commit refreshes the grid.
						if (!conditionTable.isEditing() && !actionTable.isEditing()) {
							refreshLayout();
						}
					}
				});
			}
		}
	};

	/**
	 * refreshLayout runs last because reload needs the section layout and both tables in place.
	 * The label table starts active.
	 */
	public RuleGridPanel(DecisionTableEditor editor) {
		this.editor = editor;
		conditionTable = new ConditionTable(this);
		actionTable = new ActionTable(this);
		header = new HeaderView(this, actionTable);
		sectionLayout = new SectionLayout(conditionTable, actionTable, header);
		activeTable = conditionTable;
		setLayout(sectionLayout);
		add(sectionLayout.getHeader());
		add(conditionTable);
		add(actionTable);
		refreshLayout();
	}

	// ---------------------------------------------------------------- reading the table

	/** Reads the editor's table again and (re)attaches to it. */
	private void reload() {
		DecisionTable current = editor.getDecisionTable();
		if (current != table) {
			if (table != null) {
				table.removePropertyChangeListener(tableListener);
			}
			table = current;
			if (table != null) {
				table.addPropertyChangeListener(tableListener);
			}
		}
		read(DecisionTable.CONDITIONS, conditions);
		read(DecisionTable.ACTIONS, actions);
		rules.clear();
		// Only Rule elements become columns, so a rule's column index counts Rule elements alone.
		for (ModelElement2 rule : elements(DecisionTable.RULES)) {
			if (rule instanceof Rule) {
				rules.add((Rule) rule);
			}
		}
		// A stored width of zero or less means none was set, so the default is used.
		int labelWidth = table == null ? 0 : table.getLabelColumnWidth();
		sectionLayout.setLabelWidth(labelWidth > 0 ? labelWidth : DecisionTableLayout.DEFAULT_LABEL_WIDTH);
	}

	private void read(String property, List<ModelElement2> into) {
		into.clear();
		for (ModelElement2 element : elements(property)) {
			into.add(element);
		}
	}

	/**
	 * Never returns null, so callers can loop over the result directly.
	 */
	private ModelElement2[] elements(String property) {
		ElementCollection list = table == null ? null
				: table.getModelPropertyAsCompositeMetaModelElementCollection(property, false);
		ModelElement2[] elements = list == null ? null : list.toMetaModelElementArray();
		return elements == null ? new ModelElement2[0] : elements;
	}

	int getConditionCount() {
		return conditions.size();
	}

	int getRowCount() {
		return conditions.size() + actions.size();
	}

	int getRuleCount() {
		return rules.size();
	}

	/** The condition (first rows) or action (after them) of the row, or null. */
	ModelElement2 getRowElement(int row) {
		if (row < 0) {
			return null;
		}
		return row < conditions.size() ? conditions.get(row)
				: row - conditions.size() < actions.size() ? actions.get(row - conditions.size()) : null;
	}

	Rule getRule(int column) {
		return column >= 0 && column < rules.size() ? rules.get(column) : null;
	}

	/** The rule's user id, else its number from 1. */
	String getRuleName(int column) {
		Rule rule = getRule(column);
		String name = rule == null ? null : rule.getUserID();
		return name == null || name.length() == 0 ? String.valueOf(column + 1) : name;
	}

	int getRuleWidth(int column) {
		Rule rule = getRule(column);
		int width = rule == null ? 0 : rule.getModelPropertyAsInt(DecisionTableLayout.COLUMN_WIDTH);
		return width > 0 ? width : DecisionTableLayout.DEFAULT_COLUMN_WIDTH;
	}

	void setRuleWidth(int column, int width) {
		Rule rule = getRule(column);
		// The model is written only when the width really changes, to avoid needless change
		// events. revalidate runs either way.
		if (rule != null && editable && width != getRuleWidth(column)) {
			rule.setModelPropertyAsInt(DecisionTableLayout.COLUMN_WIDTH, width);
		}
		revalidate();
	}

	String getLabel(int row) {
		ModelElement2 element = getRowElement(row);
		String name = element == null ? null : element.getName();
		return name == null ? "" : name;
	}

	void setLabel(int row, String text) {
		ModelElement2 element = getRowElement(row);
		// text must not be null. An unchanged name is not written back.
		if (element != null && editable && !text.equals(getLabel(row))) {
			element.setName(text);
		}
	}

	String getCell(int row, int column) {
		ModelElement2 cell = cellFor(getRule(column), getRowElement(row), false);
		String value = cell instanceof RuleValue ? ((RuleValue) cell).getValue() : null;
		return value == null ? "" : value;
	}

	void setCell(int row, int column, String text) {
		// getCell maps a missing cell to "", so setting "" on an empty cell returns here and
		// creates nothing.
		if (!editable || text.equals(getCell(row, column))) {
			return;
		}
		ModelElement2 cell = cellFor(getRule(column), getRowElement(row), true);
		if (cell instanceof RuleValue) {
			((RuleValue) cell).setValue(text);
		}
	}

	/** The cell where the rule meets the condition or action; made when missing and create is true. */
	private ModelElement2 cellFor(Rule rule, ModelElement2 row, boolean create) {
		// A missing cell is created in the table's repository, linked to the rule and the
		// condition or action, and added to the table's value collection, where findValue will
		// find it later.
		if (table == null || rule == null) {
			return null;
		}
		if (row instanceof DecisionCondition) {
			ConditionValue value = table.findValue(rule, (DecisionCondition) row);
			if (value == null && create) {
				ModelElement element = table.getModelRepository().createElement(ConditionValue.MODEL_TYPE, true);
				if (element instanceof ConditionValue) {
					value = (ConditionValue) element;
					value.setRule(rule);
					value.setCondition((DecisionCondition) row);
					table.getConditionValues(true).addConditionValue(value);
				}
			}
			return value;
		}
		if (row instanceof DecisionAction) {
			ActionValue value = table.findValue(rule, (DecisionAction) row);
			if (value == null && create) {
				ModelElement element = table.getModelRepository().createElement(ActionValue.MODEL_TYPE, true);
				if (element instanceof ActionValue) {
					value = (ActionValue) element;
					value.setRule(rule);
					value.setAction((DecisionAction) row);
					table.getActionValues(true).addActionValue(value);
				}
			}
			return value;
		}
		return null;
	}

	// ---------------------------------------------------------------- changing the table

	/**
	 * Adds a new element of the model type (a condition or an action) at the end of the table's
	 * list property, with an empty cell for every rule. The grid is refreshed when refresh is true.
	 */
	ModelElement2 addRow(String modelType, String property, boolean refresh) {
		if (table == null || !editable) {
			return null;
		}
		// The new element is added to the list first, then a cell is made for each rule in the
		// last snapshot.
		ModelElement element = table.getModelRepository().createElement(modelType, true);
		table.getModelPropertyAsCompositeMetaModelElementCollection(property, true).addMetaModelElement(element);
		for (Rule rule : rules) {
			cellFor(rule, element, true);
		}
		if (refresh) {
			refreshLayout();
		}
		return element;
	}

	/** Adds a new rule as the last column, with an empty cell for every condition and action. */
	ModelElement2 addRule(boolean refresh) {
		if (table == null || !editable) {
			return null;
		}
		// Returns null when the repository does not produce a Rule for "DTBRule". Cells are made
		// for the rows of the last snapshot.
		ModelElement element = table.getModelRepository().createElement("DTBRule", true);
		if (!(element instanceof Rule)) {
			return null;
		}
		Rule rule = (Rule) element;
		table.getModelPropertyAsCompositeMetaModelElementCollection(DecisionTable.RULES, true).addMetaModelElement(rule);
		for (int row = 0; row < getRowCount(); row++) {
			cellFor(rule, getRowElement(row), true);
		}
		if (refresh) {
			refreshLayout();
		}
		return rule;
	}

	/** Deletes the selected condition or action (label table active) or rule (value table active). */
	void deleteSelection() {
		if (table == null || !editable) {
			return;
		}
		if (activeTable == conditionTable) {
			int row = conditionTable.getSelectedRow();
			ModelElement2 element = getRowElement(row);
			if (element != null) {
				// The cells that reference the element are deleted before it. Selection then moves
				// to the same index, clamped to the last row. Example: deleting row 3 of 4 selects
				// row 2, and deleting the only row clears the selection.
				deleteCells(element instanceof DecisionCondition ? DecisionTable.CONDITION_VALUES
						: DecisionTable.ACTION_VALUES, element instanceof DecisionCondition ? ConditionValue.CONDITION
						: ActionValue.ACTION, element);
				element.delete(this);
				refreshLayout();
				selectRow(Math.min(row, getRowCount() - 1));
			}
		} else {
			int column = actionTable.getSelectedColumn();
			Rule rule = column < 0 ? null : getRule(actionTable.convertColumnIndexToModel(column));
			if (rule != null) {
				deleteCells(DecisionTable.CONDITION_VALUES, ConditionValue.RULE, rule);
				deleteCells(DecisionTable.ACTION_VALUES, ActionValue.RULE, rule);
				rule.delete(this);
				refreshLayout();
				selectRule(Math.min(column, getRuleCount() - 1));
			}
		}
	}

	/** Deletes the cells of the values property whose reference property names the element. */
	private void deleteCells(String valuesProperty, String referenceProperty, ModelElement2 element) {
		for (ModelElement2 cell : elements(valuesProperty)) {
			// Compares by identity, so only cells pointing at this very element are removed.
			if (cell.getModelPropertyAsMetaModelElement(referenceProperty) == element) {
				cell.delete(this);
			}
		}
	}

	/** The selection's move options, or null when nothing movable is selected. */
	MoveState getMoveState() {
		if (table == null || !editable) {
			return null;
		}
		if (activeTable == conditionTable) {
			int row = conditionTable.getSelectedRow();
			if (row < 0 || row >= getRowCount()) {
				return null;
			}
			// A row moves only within its own section. Example: with 2 conditions and 3 actions,
			// row 2 (the first action) can move down but not up.
			int first = row < conditions.size() ? 0 : conditions.size();
			int last = row < conditions.size() ? conditions.size() - 1 : getRowCount() - 1;
			return new MoveState(row > first, row < last);
		}
		int column = actionTable.getSelectedColumn();
		if (column < 0) {
			return null;
		}
		// A rule can move left unless it is first, and right unless it is last.
		return new MoveState(column > 0, column < getRuleCount() - 1);
	}

	boolean canDelete() {
		if (table == null || !editable) {
			return false;
		}
		return activeTable == conditionTable ? getRowElement(conditionTable.getSelectedRow()) != null
				: actionTable.getSelectedColumn() >= 0;
	}

	/**
	 * Moves the selected condition or action by delta places within its section, or the selected
	 * rule by delta columns, and keeps it selected.
	 */
	void moveSelection(int delta) {
		MoveState state = getMoveState();
		if (state == null || (delta < 0 && !state.canMoveUp()) || (delta > 0 && !state.canMoveDown())) {
			return;
		}
		if (activeTable == conditionTable) {
			int row = conditionTable.getSelectedRow();
			ModelElement2 element = getRowElement(row);
			boolean condition = row < conditions.size();
			// The list position is the row less the conditions before it when the row is an
			// action.
			int index = condition ? row : row - conditions.size();
			table.getModelPropertyAsCompositeMetaModelElementCollection(
					condition ? DecisionTable.CONDITIONS : DecisionTable.ACTIONS, true)
					.moveMetaModelElementToIndex(element, index + delta);
			refreshLayout();
			selectRow(row + delta);
		} else {
			int column = actionTable.getSelectedColumn();
			int ruleIndex = actionTable.convertColumnIndexToModel(column);
			table.getModelPropertyAsCompositeMetaModelElementCollection(DecisionTable.RULES, true)
					.moveMetaModelElementToIndex(getRule(ruleIndex), ruleIndex + delta);
			// The selected row is remembered so the moved rule keeps the same cell selected after
			// the refresh.
			int row = actionTable.getSelectedRow();
			refreshLayout();
			selectRule(ruleIndex + delta);
			if (row >= 0 && row < getRowCount()) {
				actionTable.changeSelection(row, ruleIndex + delta, false, false);
			}
		}
	}

	// ---------------------------------------------------------------- selection

	void setActiveTable(JTable table) {
		// Any other table is ignored, so activeTable always points at one of the two.
		if (table == conditionTable || table == actionTable) {
			activeTable = table;
		}
	}

	private void selectRow(int row) {
		activeTable = conditionTable;
		if (row >= 0 && row < getRowCount()) {
			conditionTable.changeSelection(row, 0, false, false);
		} else {
			conditionTable.clearSelection();
		}
	}

	/** Selects the whole column of the rule (its index among the rules) in the value table. */
	void selectRule(int index) {
		activeTable = actionTable;
		if (index < 0 || index >= getRuleCount()) {
			actionTable.clearSelection();
			return;
		}
		// The model index is converted to the view, so reordered columns still select the right
		// rule. The first row is selected too, and the column is scrolled into view and focused.
		int column = actionTable.convertColumnIndexToView(index);
		actionTable.setColumnSelectionInterval(column, column);
		if (getRowCount() > 0) {
			actionTable.setRowSelectionInterval(0, 0);
		}
		actionTable.scrollRectToVisible(actionTable.getCellRect(0, column, true));
		actionTable.requestFocusInWindow();
	}

	/** Selects a newly added condition, action or rule; a condition or action label is edited at once. */
	void selectNewItem(ModelElement2 item) {
		if (item instanceof Rule) {
			selectRule(rules.indexOf(item));
			return;
		}
		int row = item == null ? -1 : rowOf(item);
		if (row >= 0) {
			selectRow(row);
			conditionTable.scrollRectToVisible(conditionTable.getCellRect(row, 0, true));
			// If the label cannot be edited, the table itself takes the focus instead.
			if (editable && conditionTable.editCellAt(row, 0)) {
				conditionTable.getEditorComponent().requestFocusInWindow();
			} else {
				conditionTable.requestFocusInWindow();
			}
		}
	}

	/**
	 * Selects the element: a condition or action row, a rule column, or the cell of a condition or
	 * action value. Null clears the selection.
	 */
	public void setSelectedElement(ModelElement2 element) {
		if (element == null) {
			conditionTable.clearSelection();
			actionTable.clearSelection();
		} else if (element instanceof Rule) {
			selectRule(rules.indexOf(element));
		} else if (element instanceof ConditionValue || element instanceof ActionValue) {
			ModelElement2 rowElement = element instanceof ConditionValue ? ((ConditionValue) element).getCondition()
					: ((ActionValue) element).getAction();
			Rule rule = element instanceof ConditionValue ? ((ConditionValue) element).getRule()
					: ((ActionValue) element).getRule();
			// A value cell is selected only when both its row and its rule are in the current
			// snapshot.
			int row = rowElement == null ? -1 : rowOf(rowElement);
			int column = rules.indexOf(rule);
			if (row >= 0 && column >= 0) {
				activeTable = actionTable;
				actionTable.changeSelection(row, actionTable.convertColumnIndexToView(column), false, false);
			}
		} else {
			selectRow(rowOf(element));
		}
	}

	private int rowOf(ModelElement2 element) {
		int index = conditions.indexOf(element);
		if (index >= 0) {
			return index;
		}
		index = actions.indexOf(element);
		// An action's row is its list index offset by the number of conditions; unknown elements
		// give -1.
		return index < 0 ? -1 : conditions.size() + index;
	}

	void clear() {
		// Edits are ended before the selections are cleared.
		conditionTable.stopEditingIfActive();
		actionTable.stopEditingIfActive();
		conditionTable.clearSelection();
		actionTable.clearSelection();
	}

	// ---------------------------------------------------------------- editing state

	public JTable[] getTables() {
		return new JTable[] { conditionTable, actionTable };
	}

	ConditionTable getConditionTable() {
		return conditionTable;
	}

	ActionTable getActionTable() {
		return actionTable;
	}

	SectionLayout getSectionLayout() {
		return sectionLayout;
	}

	boolean isEditable() {
		return editable;
	}

	/** A grid that is not editable ends any edit, discarding it. */
	public void setEditable(boolean editable) {
		this.editable = editable;
		if (!editable) {
			for (JTable item : getTables()) {
				if (item.isEditing()) {
					item.getCellEditor().cancelCellEditing();
				}
			}
		}
	}

	void disableEditing() {
		setEditable(false);
	}

	/** The component whose edit {@link #commitChanges()} ends first. */
	Component getFocusComponent() {
		return focusComponent;
	}

	void setFocusComponent(Component focusComponent) {
		this.focusComponent = focusComponent;
	}

	/**
	 * Ends the cell edits, the one holding the focus component first, so their text goes into the
	 * table; then stores the label column width.
	 */
	void commitChanges() {
		// The value table's edit is ended first when it holds the focus. Then both tables are
		// stopped, and the label width is written only if it differs from the stored one.
		if (focusComponent != null && SwingUtilities.isDescendingFrom(focusComponent, actionTable)) {
			actionTable.stopEditingIfActive();
		}
		conditionTable.stopEditingIfActive();
		actionTable.stopEditingIfActive();
		if (table != null && editable && table.getLabelColumnWidth() != sectionLayout.getLabelWidth()) {
			table.setLabelColumnWidth(sectionLayout.getLabelWidth());
		}
	}

	/** Stops following the table. */
	void detach() {
		if (table != null) {
			table.removePropertyChangeListener(tableListener);
		}
		// A later refreshLayout reads the editor's table again and attaches to it afresh.
		table = null;
	}

	// ---------------------------------------------------------------- layout

	/** Reads the table again and redraws the grid. */
	public void refreshLayout() {
		// Edits are cancelled first because the rows under them may change. The value table gets a
		// structure change because its columns follow the rule count, which can rebuild its
		// columns. Widths are applied again afterwards, and the label table takes the value
		// table's row height so rows line up.
		clearEditsForRefresh();
		reload();
		((AbstractTableModel) conditionTable.getModel()).fireTableDataChanged();
		((AbstractTableModel) actionTable.getModel()).fireTableStructureChanged();
		actionTable.applyColumnWidths();
		conditionTable.setRowHeight(actionTable.getRowHeight());
		revalidate();
		repaint();
	}

	private void clearEditsForRefresh() {
		for (JTable item : getTables()) {
			if (item.isEditing()) {
				item.getCellEditor().cancelCellEditing();
			}
		}
	}

	public Dimension getGridSize() {
		return getPreferredSize();
	}

	/**
	 * Changes the font of both tables and the header by delta points; 0 goes back to the look and
	 * feel's table font size.
	 */
	void changeFontSize(int delta) {
		// Example: at 12 points, delta -8 gives max(6, 4), which is 6. Delta 0 uses the look and
		// feel's table font size, or 12 when there is none.
		Font defaultFont = UIManager.getFont("Table.font");
		float size = delta == 0 ? (defaultFont != null ? defaultFont.getSize2D() : 12f)
				: Math.max(MIN_FONT_SIZE, actionTable.getFont().getSize2D() + delta);
		for (JTable item : getTables()) {
			DecisionTablePanel.setTableFont(item, size);
		}
		header.setFont(header.getFont().deriveFont(size));
		revalidate();
	}
}
