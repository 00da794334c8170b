package icons;

/**
 * Menu item that wraps a new UseCaseListAction for each instance.
 */
public class UseCaseListItem extends WrappedAction {
    public UseCaseListItem() {
		super(new UseCaseListAction());
	}
}
