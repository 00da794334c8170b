/*
 * Passes a new DistributeBottomEdgesAction to WrappedAction; closes DistributeMenuGroup's third
 * section.
 */
package icons;

public class DistributeBottomEdgesItem extends WrappedAction {
    public DistributeBottomEdgesItem() {
        super(new DistributeBottomEdgesAction());
    }
}
