/*
 * Passes a new AlignRightAction to WrappedAction; AlignmentMenuGroup lists it fourth.
 */
package icons;

public class AlignRightItem extends WrappedAction {
    public AlignRightItem() {
        super(new AlignRightAction());
    }
}
