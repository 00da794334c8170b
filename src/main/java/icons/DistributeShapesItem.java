/*
 * Passes a new DistributeShapesAction to WrappedAction; DistributeMenuGroup lists it last.
 */
package icons;

public class DistributeShapesItem extends WrappedAction {
    public DistributeShapesItem() {
        super(new DistributeShapesAction());
    }
}
