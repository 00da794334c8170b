/*
 * Stores each row attribute as a named model property, so the getters and setters are thin
 * wrappers over the element's typed property access; the row text doubles as the new value of a
 * tagged value edit.
 */
package icons;

/**
 * One row of a use case description (model type "UseCaseDescriptionItem"): its name is the row
 * label and "value" the text; rows are ordered by their sequence number and may have a fixed row
 * height. Rows of a template may forbid renaming.
 */
public class UseCaseDescriptionItem extends ModelElement implements TaggedValueEdit {

	public static final String MODEL_TYPE = "UseCaseDescriptionItem";
	public static final String VALUE = "value";
	public static final String SEQUENCE_NUMBER = "sequenceNumber";
	public static final String ROW_HEIGHT = "rowHeight";
	public static final String ALLOW_RENAME = "allowRename";

	/**
	 * The no-argument form only sets the model type; the other passes both type and repository to
	 * the base class.
	 */
	public UseCaseDescriptionItem() {
		setModelType(MODEL_TYPE);
	}

	public UseCaseDescriptionItem(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getValue() {
		return getModelPropertyAsString(VALUE);
	}

	public void setValue(String value) {
		setModelPropertyAsString(VALUE, value);
	}

	/** As an edit of the tagged value of its name, the row's text is the new value. */
	public String getNewValue() {
		return getValue();
	}

	public int getSequenceNumber() {
		// Rows are sorted by this number in UseCaseDescriptionItemContainer.getItems; the value of
		// an unset property is whatever getModelPropertyAsInt returns.
		return getModelPropertyAsInt(SEQUENCE_NUMBER);
	}

	public void setSequenceNumber(int value) {
		setModelPropertyAsInt(SEQUENCE_NUMBER, value);
	}

	public int getRowHeight() {
		return getModelPropertyAsInt(ROW_HEIGHT);
	}

	public void setRowHeight(int value) {
		setModelPropertyAsInt(ROW_HEIGHT, value);
	}

	public boolean isAllowRename() {
		return getModelPropertyAsBoolean(ALLOW_RENAME);
	}

	public void setAllowRename(boolean value) {
		setModelPropertyAsBoolean(ALLOW_RENAME, value);
	}
}
