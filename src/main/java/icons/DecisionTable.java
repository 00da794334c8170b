/*
 * Decision table element over the model property store. Rules, conditions, actions and the cells
 * for each rule-condition and rule-action pair are kept as five separate owned collections, each
 * read through a typed list wrapper. findValue links them by scanning a cell list for the rule and
 * row it names. The editor id and label column width are plain properties.
 */
package icons;

/**
 * A decision table (model type "DTBDecisionTable"): it owns its rules (the columns), remembers the
 * decision table editor (diagram) that shows it and the width of that editor's label column.
 */
public class DecisionTable extends ModelElement {

	public static final String MODEL_TYPE = "DTBDecisionTable";
	/**
	 * Property keys; they are public so other code can address the same stored properties by name.
	 */
	public static final String EDITOR_ID = "editorId";
	public static final String LABEL_COLUMN_WIDTH = "labelColumnWidth";
	public static final String RULES = "rules";
	public static final String CONDITIONS = "conditions";
	public static final String ACTIONS = "actions";
	public static final String CONDITION_VALUES = "conditionValues";
	public static final String ACTION_VALUES = "actionValues";

	public DecisionTable(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The id of the decision table editor that shows the table, or null. */
	public String getEditorId() {
		return getModelPropertyAsString(EDITOR_ID);
	}

	public void setEditorId(String editorId) {
		setModelPropertyAsString(EDITOR_ID, editorId);
	}

	/** The width, in pixels, of the editor's label column (conditions and actions). */
	public int getLabelColumnWidth() {
		return getModelPropertyAsInt(LABEL_COLUMN_WIDTH);
	}

	public void setLabelColumnWidth(int width) {
		setModelPropertyAsInt(LABEL_COLUMN_WIDTH, width);
	}

	/**
	 * The rules of the table, in order, as a typed list of the rules it owns; null when it has
	 * none and create is false.
	 */
	public RuleList getRules(boolean create) {
		// Each call wraps the stored collection in a new RuleList. With create true, the
		// collection is made when absent; otherwise an absent collection gives null.
		ElementCollection rules = getModelPropertyAsCompositeMetaModelElementCollection(RULES, create);
		return rules == null ? null : new RuleList(rules);
	}

	/** The conditions (rows) of the table; null when it has none and create is false. */
	public ConditionList getConditions(boolean create) {
		ElementCollection conditions = getModelPropertyAsCompositeMetaModelElementCollection(CONDITIONS, create);
		return conditions == null ? null : new ConditionList(conditions);
	}

	/** The actions (rows) of the table; null when it has none and create is false. */
	public ActionList getActions(boolean create) {
		ElementCollection actions = getModelPropertyAsCompositeMetaModelElementCollection(ACTIONS, create);
		return actions == null ? null : new ActionList(actions);
	}

	/** The condition cells of the table; null when it has none and create is false. */
	public ConditionValueList getConditionValues(boolean create) {
		ElementCollection values = getModelPropertyAsCompositeMetaModelElementCollection(CONDITION_VALUES, create);
		return values == null ? null : new ConditionValueList(values);
	}

	/** The action cells of the table; null when it has none and create is false. */
	public ActionValueList getActionValues(boolean create) {
		ElementCollection values = getModelPropertyAsCompositeMetaModelElementCollection(ACTION_VALUES, create);
		return values == null ? null : new ActionValueList(values);
	}

	/** The cell where the rule meets the condition, or null. */
	public ConditionValue findValue(Rule rule, DecisionCondition condition) {
		// Reads without create, so looking up a cell never adds an empty value collection to the
		// table.
		ConditionValueList values = getConditionValues(false);
		// The iterator stays null when no collection exists, which ends the loop at once and
		// yields null.
		for (java.util.Iterator it = values == null ? null : values.iterator(); it != null && it.hasNext();) {
			Object value = it.next();
			// Matches the rule and the condition by identity and returns the first hit, skipping
			// entries of other classes; the scan is linear in the number of cells.
			if (value instanceof ConditionValue && ((ConditionValue) value).getRule() == rule
					&& ((ConditionValue) value).getCondition() == condition) {
				return (ConditionValue) value;
			}
		}
		return null;
	}

	/** The cell where the rule meets the action, or null. */
	public ActionValue findValue(Rule rule, DecisionAction action) {
		ActionValueList values = getActionValues(false);
		for (java.util.Iterator it = values == null ? null : values.iterator(); it != null && it.hasNext();) {
			Object value = it.next();
			if (value instanceof ActionValue && ((ActionValue) value).getRule() == rule
					&& ((ActionValue) value).getAction() == action) {
				return (ActionValue) value;
			}
		}
		return null;
	}
}
