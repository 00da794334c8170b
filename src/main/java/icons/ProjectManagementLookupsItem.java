/*
 * Menu item that wraps a new ProjectManagementLookupsAction for each instance.
 */
package icons;

public class ProjectManagementLookupsItem extends WrappedAction {
    public ProjectManagementLookupsItem() {
		super(new ProjectManagementLookupsAction());
	}
}
