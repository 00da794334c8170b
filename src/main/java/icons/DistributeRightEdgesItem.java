/*
 * Passes a new DistributeRightEdgesAction to WrappedAction; closes DistributeMenuGroup's second
 * section.
 */
package icons;

public class DistributeRightEdgesItem extends WrappedAction {
    public DistributeRightEdgesItem() {
        super(new DistributeRightEdgesAction());
    }
}
