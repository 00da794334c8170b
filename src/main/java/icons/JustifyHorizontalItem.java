/*
 * Passes a new JustifyHorizontalAction to WrappedAction; opens AlignmentMenuGroup's second
 * section.
 */
package icons;

public class JustifyHorizontalItem extends WrappedAction {
    public JustifyHorizontalItem() {
        super(new JustifyHorizontalAction());
    }
}
