package icons;

/**
 * A decision table (model type "DTBDecisionTable"): it owns its rules (the columns), remembers the
 * decision table editor (diagram) that shows it and the width of that editor's label column.
 */
public class DecisionTable extends ModelElement {

	public static final String MODEL_TYPE = "DTBDecisionTable";
	public static final String EDITOR_ID = "editorId";
	public static final String LABEL_COLUMN_WIDTH = "labelColumnWidth";
	public static final String RULES = "rules";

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
		ElementCollection rules = getModelPropertyAsCompositeMetaModelElementCollection(RULES, create);
		return rules == null ? null : new RuleList(rules);
	}
}
