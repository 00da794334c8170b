/*
 * Passes a new DistributeVerticalSpaceAction to WrappedAction; DistributeMenuGroup lists it
 * second.
 */
package icons;

public class DistributeVerticalSpaceItem extends WrappedAction {
    public DistributeVerticalSpaceItem() {
        super(new DistributeVerticalSpaceAction());
    }
}
