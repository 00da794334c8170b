/*
 * Computes both IDs in one walk up the parent chain and returns them together as a UserIdInfo.
 */
package icons;

/**
 * Finds the user IDs an export shows for an element: its own (with its pool prefix, see
 * {@link PoolUtils#formatId}) and that of the nearest enclosing element that has one.
 */
public final class UserIdResolver {

	private UserIdResolver() {
	}

	public static UserIdInfo resolve(ModelElement2 element) {
		String userId = PoolUtils.formatId(element);
		String parentId = null;
		// Stops at the first ancestor whose formatted ID is non-null. For example, a parent with
		// no ID and a grandparent with one give the grandparent's ID.
		for (ModelElement2 parent = element.getParent(); parent != null && parentId == null; parent = parent.getParent()) {
			parentId = PoolUtils.formatId(parent);
		}
		return new UserIdInfo(userId, parentId);
	}
}
