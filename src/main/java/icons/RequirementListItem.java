/*
 * Menu item that wraps a new RequirementListAction for each instance.
 */
package icons;

public class RequirementListItem extends WrappedAction {
	public RequirementListItem() {
		super(new RequirementListAction());
	}
}
