/*
 * Passes a new DistributeHorizontalCenterAction to WrappedAction, in DistributeMenuGroup's second
 * section.
 */
package icons;

public class DistributeHorizontalCenterItem extends WrappedAction {
    public DistributeHorizontalCenterItem() {
        super(new DistributeHorizontalCenterAction());
    }
}
