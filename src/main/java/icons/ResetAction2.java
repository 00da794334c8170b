/*
 * Handles an input event by applying the owner's current element back to the owner, and always
 * reports it as handled.
 */
package icons;

public class ResetAction2 extends Notifier {

    public ResetAction2(ModelElement4 owner, String name) {
        super(owner, name);
    }

    @Override
    public boolean handle(InputEvent2 event) {
        ModelElement4 owner = getOwner().getElement();

        getOwner().applyElement(owner);
        return true;
    }
}
