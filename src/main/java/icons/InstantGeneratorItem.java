/*
 * Hands a new InstantGeneratorAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class InstantGeneratorItem extends WrappedAction {
    public InstantGeneratorItem() {
        super(new InstantGeneratorAction());
    }
}
