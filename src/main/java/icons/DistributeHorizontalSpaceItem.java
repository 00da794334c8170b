/*
 * Passes a new DistributeHorizontalSpaceAction to WrappedAction; DistributeMenuGroup lists it
 * first.
 */
package icons;

public class DistributeHorizontalSpaceItem extends WrappedAction {
    public DistributeHorizontalSpaceItem() {
        super(new DistributeHorizontalSpaceAction());
    }
}
