/*
 * Passes a new SameWidthAction to WrappedAction; opens AlignmentMenuGroup's third section.
 */
package icons;

public class SameWidthItem extends WrappedAction {
    public SameWidthItem() {
        super(new SameWidthAction());
    }
}
