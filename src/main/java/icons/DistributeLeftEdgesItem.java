/*
 * Passes a new DistributeLeftEdgesAction to WrappedAction; opens DistributeMenuGroup's second
 * section.
 */
package icons;

public class DistributeLeftEdgesItem extends WrappedAction {
    public DistributeLeftEdgesItem() {
        super(new DistributeLeftEdgesAction());
    }
}
