/*
 * Passes a new DistributeTopEdgesAction to WrappedAction; opens DistributeMenuGroup's third
 * section.
 */
package icons;

public class DistributeTopEdgesItem extends WrappedAction {
    public DistributeTopEdgesItem() {
        super(new DistributeTopEdgesAction());
    }
}
