/*
 * Immutable value built once per element. The constructor fills each alias from the same two
 * arguments, so the paired fields cannot disagree.
 */
package icons;

/**
 * The user ID of an element as exports show it, with the user ID of the nearest enclosing element
 * that has one (its parent ID). The fields come in two spellings for the two exporters that read
 * them: hasParent/flag, parentUserId/value and userId/label hold the same values.
 */
public class UserIdInfo {

	public final String userId;

	public final boolean hasParent;

	public final String parentUserId;

	/** Same as {@link #hasParent}. */
	public final boolean flag;

	/** Same as {@link #parentUserId}. */
	public final String value;

	/** Same as {@link #userId}. */
	public final String label;

	public UserIdInfo(String userId, String parentUserId) {
		this.userId = userId;
		this.parentUserId = parentUserId;
		// hasParent is derived rather than passed: a null parentUserId means no enclosing element
		// had an ID.
		this.hasParent = parentUserId != null;
		this.flag = hasParent;
		this.value = parentUserId;
		this.label = userId;
	}
}
