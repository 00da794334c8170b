/*
 * Hands a new InstantReverseAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class InstantReverseItem extends WrappedAction {
    public InstantReverseItem() {
        super(new InstantReverseAction());
    }
}
