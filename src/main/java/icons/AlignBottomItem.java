/*
 * Passes a new AlignBottomAction to WrappedAction; AlignmentMenuGroup lists it second.
 */
package icons;

public class AlignBottomItem extends WrappedAction {
    public AlignBottomItem() {
        super(new AlignBottomAction());
    }
}
