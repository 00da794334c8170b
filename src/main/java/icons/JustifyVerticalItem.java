/*
 * Passes a new JustifyVerticalAction to WrappedAction; closes AlignmentMenuGroup's second section.
 */
package icons;

public class JustifyVerticalItem extends WrappedAction {
    public JustifyVerticalItem() {
        super(new JustifyVerticalAction());
    }
}
