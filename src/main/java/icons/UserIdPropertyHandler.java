/*
 * Writes userID together with the element's pool.
 */
package icons;

public class UserIdPropertyHandler extends AbstractWriteHandler {

	@Override
	protected void writeProperty(String value, 
		ModelProperty property, NodeAttribute parent) {
		if ("userID".equals(property.getName())) {
			ModelElement2 element =
				property.getModelPropertyOwner();
			// A null id on a row flagged 'A' while the options are enabled only clears the user
			// id, and only when the element has no pool. In every other case the pool is set
			// first, then the id.
			if ((value == null) && getOptions().isEnabled() 
				&& (parent.getParent().getFlag() == 'A')) {
				PoolUtils.init();
				if (PoolUtils.findPool(element) == null) {
					// no pool assigned: clear the user id
					NameUtils.clearUserId(element);
				}
			} else {
				// setting pool before setting user id
				PoolUtils.init();
				PoolUtils.setPool(element, value, true);
				NameUtils.setUserId(element, value);
			}
		} else {
			super.writeProperty(value, property, parent);
		}
	}
	
}
