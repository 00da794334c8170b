/*
 * Passes a new SameHeightAction to WrappedAction; follows SameWidthItem in AlignmentMenuGroup.
 */
package icons;

public class SameHeightItem extends WrappedAction {
    public SameHeightItem() {
        super(new SameHeightAction());
    }
}
