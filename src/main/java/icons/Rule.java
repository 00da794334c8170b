/*
 * Wraps a repository element with a user ID property and a description read from its
 * documentation. The one-argument constructor makes a plain "Rule"; the two-argument one lets the
 * same class carry another model type, such as the "DTBRule" that decision tables create.
 */
package icons;

/**
 * A rule (model type "Rule"): a business rule of a Zachman cell, or a rule (column) of a decision
 * table ("DTBRule"). It is known by its user ID and described by its documentation.
 */
public class Rule extends ModelElement {
	public static final String USER_ID_PROPERTY = "userID";

	public Rule(ModelRepository repository) {
		this("Rule", repository);
	}

	public Rule(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The user ID of the rule (e.g. "BR01"), or null. */
	public String getUserID() {
		return getModelPropertyAsString(USER_ID_PROPERTY);
	}

	public void setUserID(String userID) {
		setModelPropertyAsString(USER_ID_PROPERTY, userID);
	}

	/** The description of the rule: its documentation, "" when it has none. */
	public String getDescription() {
		// A missing documentation comes back as "", so callers can use the text without a null
		// check.
		String text = getModelPropertyAsString(DOCUMENTATION_PROPERTY);
		return text == null ? "" : text;
	}
}
