/*
 * Passes a new AlignTopAction to WrappedAction; AlignmentMenuGroup lists it first.
 */
package icons;

public class AlignTopItem extends WrappedAction {
    public AlignTopItem() {
        super(new AlignTopAction());
    }
}
