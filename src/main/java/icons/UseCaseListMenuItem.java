/*
 * Each menu item builds its own action, so no action instance is shared between items.
 */
package icons;

/**
 * Menu item that wraps a new UseCaseListAction for each instance.
 */
public class UseCaseListMenuItem extends WrappedAction {
    public UseCaseListMenuItem() {
		super(new UseCaseListAction());
	}
}
