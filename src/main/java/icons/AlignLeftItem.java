/*
 * Passes a new AlignLeftAction to WrappedAction; AlignmentMenuGroup lists it third.
 */
package icons;

public class AlignLeftItem extends WrappedAction {
    public AlignLeftItem() {
        super(new AlignLeftAction());
    }
}
