/*
 * Static helpers that choose the ID text shown for an element. A requirement's "ID" tagged value
 * is preferred; otherwise the pool text or the raw userID property is used.
 */
package icons;

/** The IDs an export shows for requirements and other elements. */
public final class RequirementIds {

	private RequirementIds() {
	}

	/**
	 * The requirement's ID: the value of its "ID" tagged value (see
	 * {@link RequirementTags#isIdTaggedValue}) when it has one, else its user ID; "" when neither.
	 */
	public static String getRequirementId(RequirementElement requirement) {
		TaggedValue id = requirement.getTaggedValue("ID");
		// The tagged value counts only if RequirementTags accepts it as the ID tag and it holds a
		// non-empty value. Otherwise the pool text is used.
		if (id != null && RequirementTags.isIdTaggedValue(requirement, id)) {
			String value = id.getValue();
			if (value != null && value.length() > 0) {
				return value;
			}
		}
		return PoolUtils.poolTextOf(requirement);
	}

	/**
	 * The element's user ID with its pool prefix when the project numbers in pools (see
	 * {@link PoolUtils#formatId}), else as it is; "" without an ID.
	 */
	public static String getUserId(Project project, ModelElement2 element) {
		// With pool prefixes the pool text is returned; otherwise the raw property is returned,
		// with null turned into "".
		if (PoolUtils.usesIdPrefix(project)) {
			return PoolUtils.poolTextOf(element);
		}
		String id = element.getModelPropertyAsString(PoolUtils.USER_ID);
		return id == null ? "" : id;
	}
}
