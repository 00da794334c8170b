/*
 * Passes a new DistributeVerticalCenterAction to WrappedAction, in DistributeMenuGroup's third
 * section.
 */
package icons;

public class DistributeVerticalCenterItem extends WrappedAction {
    public DistributeVerticalCenterItem() {
        super(new DistributeVerticalCenterAction());
    }
}
