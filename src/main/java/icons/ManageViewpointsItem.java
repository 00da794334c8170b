/*
 * Hands a new ManageViewpointsAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ManageViewpointsItem extends WrappedAction {

    public ManageViewpointsItem() {
        super(new ManageViewpointsAction());
    }
}
